package com.ixdatro;

/**
 * Color resource IDs with type byte 0x06. They are not ARGB values; resolve them through Resources
 * before drawing.
 */
public final class R$color {
    public static final int AppBackgroundColor=0x7f060000;
    public static final int BgColor=0x7f060006;
    public static final int TextColorBlack=0x7f060001;
    public static final int TextColorBlue=0x7f060003;
    /**
     * TextColorGray (0x7f060004) and text_color_gray (0x7f06000c) are separate resources despite
     * the similar names.
     */
    public static final int TextColorGray=0x7f060004;
    public static final int TextColorRed=0x7f060005;
    public static final int TextColorWhite=0x7f060002;
    public static final int action_bar_divider_tint=0x7f06000a;
    public static final int action_bar_tint=0x7f060009;
    public static final int default_line_indicator_selected_color=0x7f060014;
    public static final int default_line_indicator_unselected_color=0x7f060015;
    public static final int list_border_dark=0x7f060008;
    public static final int list_border_light=0x7f060007;
    public static final int preference_list_divider=0x7f060016;
    public static final int text_color_black=0x7f06000e;
    public static final int text_color_dark_red=0x7f060011;
    public static final int text_color_gold=0x7f060013;
    public static final int text_color_gray=0x7f06000c;
    public static final int text_color_gray_light=0x7f06000b;
    public static final int text_color_green=0x7f06000f;
    public static final int text_color_red=0x7f060010;
    public static final int text_color_search_hint=0x7f060012;
    public static final int text_color_white=0x7f06000d;
}
