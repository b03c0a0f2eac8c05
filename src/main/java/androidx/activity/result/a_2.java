package androidx.activity.result;

/** Ad format helpers (app code under a library package name). */
public final class a_2 {
    private static final String[] ALIASES = {"Banner", "Native", "Rewarded_Video", "Interstitial"};

    /** Config format (1 banner, 2 native, 3 rewarded, 4 or 5 interstitial) to type index. */
    public static int a(int format) {
        if (format >= 1 && format <= 3) {
            return format - 1;
        }
        return 3;
    }

    public static String c(int typeIndex) {
        return ALIASES[typeIndex];
    }

    /** ad_type as logged: 1 banner, 2 native, 3 rewarded, 4 interstitial. */
    public static int e(int typeIndex) {
        return typeIndex + 1;
    }

    public static String h(Exception e, StringBuilder sb) {
        sb.append(e.getMessage());
        return sb.toString();
    }
}
