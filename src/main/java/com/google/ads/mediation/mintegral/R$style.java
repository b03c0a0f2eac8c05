/*
 * Gives four styles each an int id, all in the 0x7f13 range, as compile-time constants copied into
 * callers.
 */
package com.google.ads.mediation.mintegral;

/** Style resource identifiers. */
public final class R$style {
    public static final int mbridge_common_activity_style = 0x7f130464;
    public static final int mbridge_reward_theme = 0x7f130465;
    public static final int mbridge_transparent_common_activity_style = 0x7f130466;
    public static final int mbridge_transparent_theme = 0x7f130467;
}
