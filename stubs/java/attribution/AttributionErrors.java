// Stand-in for the install-attribution tracker SDK's error values.
package attribution;

public final class AttributionErrors {
    private AttributionErrors() {
    }

    public static Exception defaultError() {
        return new Exception("attribution unavailable");
    }
}
