package androidx.activity.result;

/** Ad format helpers (app code under a library package name). */
public final class AdTypes {
    private static final String[] ALIASES = {"Banner", "Native", "Rewarded_Video", "Interstitial"};

    /** Config format (1 banner, 2 native, 3 rewarded, 4 or 5 interstitial) to type index. */
    public static int typeIndex(int format) {
        if (format >= 1 && format <= 3) {
            return format - 1;
        }
        return 3;
    }

    public static String adTypeAlias(int typeIndex) {
        return ALIASES[typeIndex];
    }

    /** ad_type as logged: 1 banner, 2 native, 3 rewarded, 4 interstitial. */
    public static int adType(int typeIndex) {
        return typeIndex + 1;
    }

    public static String appendMessage(Exception e, StringBuilder sb) {
        sb.append(e.getMessage());
        return sb.toString();
    }
}
