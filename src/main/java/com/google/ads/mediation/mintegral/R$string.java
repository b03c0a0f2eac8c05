/*
 * Gives each text string an int id as a public static final field; like the layout ids, these
 * compile-time constants are copied into callers when those are compiled, and all of them share
 * the upper 16 bits 0x7f12.
 */
package com.google.ads.mediation.mintegral;

/** String resource identifiers. */
public final class R$string {
    public static final int mbridge_cm_feedback_btn_text = 0x7f120147;
    public static final int mbridge_cm_feedback_dialog_close_close = 0x7f120148;
    public static final int mbridge_cm_feedback_dialog_close_submit = 0x7f120149;
    public static final int mbridge_cm_feedback_dialog_content_balck_screen = 0x7f12014a;
    public static final int mbridge_cm_feedback_dialog_content_cnr = 0x7f12014b;
    public static final int mbridge_cm_feedback_dialog_content_other = 0x7f12014c;
    public static final int mbridge_cm_feedback_dialog_content_stuck = 0x7f12014d;
    public static final int mbridge_cm_feedback_dialog_title = 0x7f12014e;
    public static final int mbridge_reward_appdesc = 0x7f12014f;
    public static final int mbridge_reward_apptitle = 0x7f120150;
    public static final int mbridge_reward_clickable_cta_btntext = 0x7f120151;
    public static final int mbridge_reward_endcard_ad = 0x7f120152;
    public static final int mbridge_reward_endcard_vast_notice = 0x7f120153;
    public static final int mbridge_reward_heat_count_unit = 0x7f120154;
    public static final int mbridge_reward_install = 0x7f120155;
    /**
     * The complete and time-left texts get two ids, 0x7f120156 and 0x7f120157, one after the other
     * in name order, as every field in this class is.
     */
    public static final int mbridge_reward_video_view_reward_time_complete = 0x7f120156;
    public static final int mbridge_reward_video_view_reward_time_left = 0x7f120157;
    public static final int mbridge_reward_viewed_text_str = 0x7f120158;
}
