package crypto;

public final class Crypto {
    /** No decoder is written for the hidden list: the input comes back as is. */
    public static byte[] decrypt(byte[] data) {
        return data;
    }
}
