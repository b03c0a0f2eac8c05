package ai.dalrolio.porcupine;

import android.content.Context;

import com.welmetra.talking.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The wake-word detector over the native engine. The static fields hold the raw keyword files,
 * their copied paths, the copied model path and whether the copy is done.
 */
public final class a_2 {

    public static final int[] b = {
            R.raw.alexa, R.raw.americano, R.raw.blueberry, R.raw.bumblebee, R.raw.computer,
            R.raw.grapefruit, R.raw.grasshopper, R.raw.hey_google, R.raw.hey_siri, R.raw.jarvis,
            R.raw.ok_google, R.raw.picovoice, R.raw.porcupine, R.raw.terminator
    };
    public static final Map<b_2, String> c = new HashMap<>();
    public static String d;
    public static boolean e = false;

    private final long handle;

    public a_2(String accessKey, String modelPath, String[] keywordPaths, float[] sensitivities) throws PorcupineException {
        System.loadLibrary("pv_porcupine");
        handle = PorcupineNative.init(accessKey, modelPath, keywordPaths, sensitivities);
    }

    /**
     * Returns the index of the detected keyword in this frame, or -1.
     */
    public int a(short[] pcm) throws PorcupineException {
        return PorcupineNative.process(handle, pcm);
    }

    public enum b_2 {
        ALEXA, AMERICANO, BLUEBERRY, BUMBLEBEE, COMPUTER, GRAPEFRUIT, GRASSHOPPER, HEY_GOOGLE,
        HEY_SIRI, JARVIS, OK_GOOGLE, PICOVOICE, PORCUPINE, TERMINATOR
    }

    public static final class a_3 {

        /**
         * Copies the stream into the app's files dir under name and returns the file's path.
         */
        public static String a(Context context, InputStream in, String name) throws IOException {
            File file = new File(context.getFilesDir(), name);
            try (InputStream input = in; FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = input.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getAbsolutePath();
        }
    }
}
