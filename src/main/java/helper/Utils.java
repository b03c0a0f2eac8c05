/*
 * Parses trimmed text to an int, giving 0 for null, empty, blank, unparseable or out-of-range
 * input.
 */
package helper;

public final class Utils {
    /** 0 for null, empty or unparseable text. */
    public static int toInt(String text) {
        if (text == null || text.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
