/*
 * Gives each layout an int id as a public static final field. Because each value is a compile-time
 * constant, Java copies it into any class that reads it when that class is compiled, so a changed
 * value here only reaches callers once they are recompiled.
 */
package com.google.ads.mediation.mintegral;

/** Layout resource identifiers. */
public final class R$layout {
    /**
     * Every value in this class shares the upper 16 bits 0x7f0d, and the lower bits grow in the
     * same order as the names: mbridge_bt_container takes 0x0092 and the last entry takes 0x00b6,
     * so no two fields here hold the same id.
     */
    public static final int mbridge_bt_container = 0x7f0d0092;
    public static final int mbridge_cm_alertview = 0x7f0d0093;
    public static final int mbridge_cm_feedbackview = 0x7f0d0094;
    public static final int mbridge_cm_loading_layout = 0x7f0d0095;
    public static final int mbridge_more_offer_activity = 0x7f0d0097;
    public static final int mbridge_nativex_fullbasescreen = 0x7f0d0098;
    public static final int mbridge_nativex_fullscreen_top = 0x7f0d0099;
    public static final int mbridge_nativex_mbmediaview = 0x7f0d009a;
    public static final int mbridge_nativex_playerview = 0x7f0d009b;
    public static final int mbridge_order_layout_item = 0x7f0d009c;
    public static final int mbridge_order_layout_list_landscape = 0x7f0d009d;
    public static final int mbridge_order_layout_list_portrait = 0x7f0d009e;
    public static final int mbridge_playercommon_player_view = 0x7f0d009f;
    /**
     * This field and the next differ only by the _transparent suffix but hold separate ids,
     * 0x7f0d00a0 and 0x7f0d00a1, so code must name the variant it wants.
     */
    public static final int mbridge_reward_activity_video_templete = 0x7f0d00a0;
    public static final int mbridge_reward_activity_video_templete_transparent = 0x7f0d00a1;
    public static final int mbridge_reward_clickable_cta = 0x7f0d00a2;
    /**
     * The landscape and portrait forms get one constant each, 0x7f0d00a3 and 0x7f0d00a4, so
     * choosing the orientation is left to the code that reads them.
     */
    public static final int mbridge_reward_end_card_layout_landscape = 0x7f0d00a3;
    public static final int mbridge_reward_end_card_layout_portrait = 0x7f0d00a4;
    public static final int mbridge_reward_end_card_more_offer_item = 0x7f0d00a5;
    public static final int mbridge_reward_endcard_h5 = 0x7f0d00a6;
    public static final int mbridge_reward_endcard_native_half_landscape = 0x7f0d00a7;
    public static final int mbridge_reward_endcard_native_half_portrait = 0x7f0d00a8;
    public static final int mbridge_reward_endcard_native_hor = 0x7f0d00a9;
    public static final int mbridge_reward_endcard_native_land = 0x7f0d00aa;
    public static final int mbridge_reward_endcard_vast = 0x7f0d00ab;
    public static final int mbridge_reward_layer_floor = 0x7f0d00ac;
    public static final int mbridge_reward_layer_floor_302 = 0x7f0d00ad;
    public static final int mbridge_reward_layer_floor_802 = 0x7f0d00ae;
    public static final int mbridge_reward_layer_floor_904 = 0x7f0d00af;
    public static final int mbridge_reward_layer_floor_bottom = 0x7f0d00b0;
    public static final int mbridge_reward_more_offer_view = 0x7f0d00b1;
    public static final int mbridge_reward_videoend_cover = 0x7f0d00b2;
    public static final int mbridge_reward_videoview_item = 0x7f0d00b3;
    public static final int mbridge_reward_view_tag_item = 0x7f0d00b4;
    public static final int mbridge_same_choice_one_layout_landscape = 0x7f0d00b5;
    public static final int mbridge_same_choice_one_layout_portrait = 0x7f0d00b6;
}
