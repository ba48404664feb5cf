package com.ixdatro;

/**
 * Dimension resource IDs with type byte 0x07. A value names a dimension and is not a size:
 * thumbnail_size is entry 1, not 1 pixel. Get the size through Resources.getDimensionPixelSize.
 */
public final class R$dimen {
    public static final int action_bar_height=0x7f070000;
    public static final int activity_horizontal_margin=0x7f070019;
    public static final int activity_vertical_margin=0x7f07001a;
    public static final int agreement_button_text_size=0x7f070009;
    public static final int agreement_text_size=0x7f070008;
    public static final int bottom_tab_font_size=0x7f070017;
    public static final int default_line_indicator_gap_width=0x7f070004;
    public static final int default_line_indicator_line_width=0x7f070003;
    public static final int default_line_indicator_stroke_width=0x7f070005;
    public static final int dialog_text_size=0x7f070007;
    public static final int list_content_normal_text_size=0x7f070013;
    public static final int list_status_normal_text_size=0x7f070014;
    public static final int list_title_normal_text_size=0x7f070012;
    public static final int padding_large=0x7f07001d;
    public static final int padding_medium=0x7f07001c;
    public static final int padding_small=0x7f07001b;
    public static final int preference_category_text_size=0x7f070015;
    public static final int preference_text_size=0x7f070016;
    public static final int pro_detail_btn_intro_text_size=0x7f070011;
    public static final int pro_detail_intro_text_size=0x7f07000e;
    public static final int pro_detail_name_text_size=0x7f07000d;
    public static final int pro_detail_status_big_text_size=0x7f07000f;
    public static final int pro_detail_status_small_text_size=0x7f070010;
    public static final int pro_list_intro_text_size=0x7f07000b;
    public static final int pro_list_name_text_size=0x7f07000a;
    public static final int pro_list_status_text_size=0x7f07000c;
    public static final int stock_info_font_size=0x7f070018;
    public static final int thumbnail_radius=0x7f070002;
    public static final int thumbnail_size=0x7f070001;
    /**
     * The spelling warnning is part of the name and has to be matched exactly.
     */
    public static final int warnning_text_size=0x7f070006;
}
