package com.ixdatro;

/**
 * Drawable resource IDs in the form 0xPPTTEEEE: package 0x7f, type 0x02, then the entry. Entries
 * run without gaps from 0x0000 to 0x00af, 176 drawables in name order. These are static final
 * compile-time constants, so Java copies each number into every class that uses it; when a value
 * changes, those classes must be rebuilt too.
 */
public final class R$drawable {
    /**
     * arrow here (0x7f020000) is an image, while R$id.arrow (0x7f0500a5) is a view ID.
     * findViewById with the drawable ID returns null, and getDrawable with the view ID throws
     * Resources.NotFoundException.
     */
    public static final int arrow=0x7f020000;
    public static final int bg_about=0x7f020001;
    public static final int bg_action_bar=0x7f020002;
    public static final int bg_action_bar_divider=0x7f020003;
    public static final int bg_action_bar_item_focused=0x7f020004;
    public static final int bg_action_bar_item_pressed=0x7f020005;
    public static final int bg_btn=0x7f020006;
    /**
     * Names ending in _n and _p come in pairs with adjacent IDs, such as 0x7f020007 and
     * 0x7f020008. They are adjacent only because of name order, so never compute one from the
     * other.
     */
    public static final int bg_btn_agreement_n=0x7f020007;
    public static final int bg_btn_agreement_p=0x7f020008;
    public static final int bg_btn_default_n=0x7f020009;
    public static final int bg_btn_default_p=0x7f02000a;
    public static final int bg_btn_pro=0x7f02000b;
    public static final int bg_btn_pro_detail_ask_n=0x7f02000c;
    public static final int bg_btn_pro_detail_ask_p=0x7f02000d;
    public static final int bg_btn_pro_detail_intro_n=0x7f02000e;
    public static final int bg_btn_pro_detail_intro_p=0x7f02000f;
    public static final int bg_btn_pro_list_ask_n=0x7f020010;
    public static final int bg_btn_pro_list_ask_p=0x7f020011;
    public static final int bg_btn_quick_ask_n=0x7f020012;
    public static final int bg_btn_quick_ask_p=0x7f020013;
    public static final int bg_chart_loading=0x7f020014;
    public static final int bg_checkbox_n=0x7f020015;
    public static final int bg_checkbox_p=0x7f020016;
    public static final int bg_comment_bar=0x7f020017;
    public static final int bg_company_name=0x7f020018;
    public static final int bg_company_name_2=0x7f020019;
    public static final int bg_edit_text=0x7f02001a;
    public static final int bg_info_bar=0x7f02001b;
    public static final int bg_info_bar_divider=0x7f02001c;
    public static final int bg_info_box=0x7f02001d;
    public static final int bg_info_box_top_n=0x7f02001e;
    public static final int bg_info_box_top_p=0x7f02001f;
    public static final int bg_intro=0x7f020020;
    public static final int bg_list_item_my_preference_n=0x7f020021;
    public static final int bg_list_item_my_preference_p=0x7f020022;
    public static final int bg_list_item_n=0x7f020023;
    public static final int bg_list_item_p=0x7f020024;
    public static final int bg_list_spacer=0x7f020025;
    public static final int bg_main_area_title=0x7f020026;
    public static final int bg_main_ask=0x7f020027;
    public static final int bg_main_ask_btn=0x7f020028;
    public static final int bg_main_ask_space=0x7f020029;
    public static final int bg_pro_detail_pattern=0x7f02002a;
    public static final int bg_pro_detail_spacer=0x7f02002b;
    public static final int bg_pro_detail_status=0x7f02002c;
    public static final int bg_pro_detail_status_spacer=0x7f02002d;
    public static final int bg_pro_intro=0x7f02002e;
    public static final int bg_pro_list_item=0x7f02002f;
    public static final int bg_pro_list_item_left=0x7f020030;
    public static final int bg_progressbar=0x7f020031;
    public static final int bg_segment_bar_n=0x7f020032;
    public static final int bg_segment_bar_p=0x7f020033;
    public static final int bg_stock_info=0x7f020034;
    public static final int bg_tab_bar_n=0x7f020035;
    public static final int bg_tab_bar_p=0x7f020036;
    public static final int bg_tab_indicator=0x7f020037;
    public static final int bg_tab_indicator_divider=0x7f020038;
    public static final int bg_tab_indicator_selected=0x7f020039;
    public static final int bg_tab_indicator_selected_focused=0x7f02003a;
    public static final int bg_tab_indicator_selected_pressed=0x7f02003b;
    public static final int bg_tab_indicator_unselected=0x7f02003c;
    public static final int bg_tab_indicator_unselected_focused=0x7f02003d;
    public static final int bg_tab_indicator_unselected_pressed=0x7f02003e;
    public static final int bg_title_bar=0x7f02003f;
    public static final int bg_ixdatro=0x7f020040;
    public static final int btn_cancel=0x7f020041;
    public static final int btn_enter=0x7f020042;
    public static final int cai=0x7f020043;
    public static final int cai_p=0x7f020044;
    public static final int ic_action_bar_add=0x7f020045;
    public static final int ic_action_bar_compose=0x7f020046;
    public static final int ic_action_bar_edit=0x7f020047;
    public static final int ic_action_bar_help=0x7f020048;
    public static final int ic_action_bar_home=0x7f020049;
    public static final int ic_action_bar_info=0x7f02004a;
    public static final int ic_action_bar_list=0x7f02004b;
    public static final int ic_action_bar_refresh=0x7f02004c;
    public static final int ic_action_bar_search=0x7f02004d;
    public static final int ic_action_bar_settings=0x7f02004e;
    public static final int ic_action_bar_share=0x7f02004f;
    public static final int ic_action_bar_star=0x7f020050;
    public static final int ic_action_search=0x7f020051;
    public static final int ic_all_questions=0x7f020052;
    public static final int ic_arrow_next=0x7f020053;
    public static final int ic_comment=0x7f020054;
    public static final int ic_down_arrow=0x7f020055;
    public static final int ic_edit_cancel=0x7f020056;
    public static final int ic_hot_stock=0x7f020057;
    public static final int ic_launcher=0x7f020058;
    public static final int ic_light_bulb=0x7f020059;
    public static final int ic_list_arrow=0x7f02005a;
    public static final int ic_main_area_title_arrow=0x7f02005b;
    public static final int ic_new=0x7f02005c;
    public static final int ic_no=0x7f02005d;
    public static final int ic_pro_icon_preholder=0x7f02005e;
    public static final int ic_pull_refresh_arrow=0x7f02005f;
    public static final int ic_question=0x7f020060;
    public static final int ic_recommend_pro=0x7f020061;
    public static final int ic_stock_down=0x7f020062;
    public static final int ic_stock_up=0x7f020063;
    public static final int ic_tab_0=0x7f020064;
    public static final int ic_tab_1=0x7f020065;
    public static final int ic_tab_2=0x7f020066;
    public static final int ic_tab_3=0x7f020067;
    public static final int ic_tab_4=0x7f020068;
    /**
     * ic_warning (0x7f020069) and ic_warnning (0x7f02006a) are two separate drawables. Changing
     * the spelling in code picks the other image.
     */
    public static final int ic_warning=0x7f020069;
    public static final int ic_warnning=0x7f02006a;
    public static final int ic_yes=0x7f02006b;
    public static final int icon36=0x7f02006c;
    public static final int img_about_title=0x7f02006d;
    public static final int img_chart_loading=0x7f02006e;
    public static final int img_intro_page_4=0x7f02006f;
    public static final int img_main_search=0x7f020070;
    public static final int img_main_title=0x7f020071;
    public static final int img_question_submit_hint=0x7f020072;
    public static final int img_splash_screen=0x7f020073;
    /**
     * info here is an image (0x7f020074); R$string.info (0x7f08000f) is text with the same name.
     */
    public static final int info=0x7f020074;
    public static final int infoicon=0x7f020075;
    public static final int line=0x7f020076;
    public static final int line3=0x7f020077;
    public static final int page_indicator=0x7f020078;
    public static final int page_indicator_focused=0x7f020079;
    public static final int place=0x7f02007a;
    public static final int sbg=0x7f02007b;
    public static final int sel_action_bar_item=0x7f02007c;
    public static final int sel_btn_agreement=0x7f02007d;
    public static final int sel_btn_cai=0x7f02007e;
    public static final int sel_btn_default=0x7f02007f;
    public static final int sel_btn_pro_detail_ask=0x7f020080;
    public static final int sel_btn_pro_detail_intro=0x7f020081;
    public static final int sel_btn_pro_list_ask=0x7f020082;
    public static final int sel_btn_pro_list_item_ask=0x7f020083;
    public static final int sel_btn_quick_ask=0x7f020084;
    public static final int sel_btn_zan=0x7f020085;
    public static final int sel_checkbox=0x7f020086;
    public static final int sel_info_box_top=0x7f020087;
    public static final int sel_list_item=0x7f020088;
    public static final int sel_list_item_my_preference=0x7f020089;
    public static final int sel_segment_bar=0x7f02008a;
    public static final int sel_tab_bar=0x7f02008b;
    public static final int sel_tab_page_indicator=0x7f02008c;
    public static final int shape_the_top_part=0x7f02008d;
    public static final int shape_top_corner_no_bot=0x7f02008e;
    public static final int shape_top_corner_no_bottom_line=0x7f02008f;
    public static final int title_bg=0x7f020090;
    public static final int title_logo=0x7f020091;
    public static final int umeng_common_gradient_green=0x7f020092;
    public static final int umeng_common_gradient_orange=0x7f020093;
    public static final int umeng_common_gradient_red=0x7f020094;
    public static final int umeng_fb_bar_bg=0x7f020095;
    public static final int umeng_fb_blank_selector=0x7f020096;
    public static final int umeng_fb_bottom_banner=0x7f020097;
    public static final int umeng_fb_dev_bubble=0x7f020098;
    public static final int umeng_fb_gradient_green=0x7f020099;
    public static final int umeng_fb_gradient_orange=0x7f02009a;
    public static final int umeng_fb_gray_frame=0x7f02009b;
    public static final int umeng_fb_list_item=0x7f02009c;
    public static final int umeng_fb_list_item_pressed=0x7f02009d;
    public static final int umeng_fb_list_item_selector=0x7f02009e;
    public static final int umeng_fb_point_new=0x7f02009f;
    public static final int umeng_fb_point_normal=0x7f0200a0;
    public static final int umeng_fb_see_list_normal=0x7f0200a1;
    public static final int umeng_fb_see_list_pressed=0x7f0200a2;
    public static final int umeng_fb_see_list_selector=0x7f0200a3;
    public static final int umeng_fb_statusbar_icon=0x7f0200a4;
    public static final int umeng_fb_submit_selector=0x7f0200a5;
    public static final int umeng_fb_top_banner=0x7f0200a6;
    public static final int umeng_fb_user_bubble=0x7f0200a7;
    public static final int umeng_fb_write_normal=0x7f0200a8;
    public static final int umeng_fb_write_pressed=0x7f0200a9;
    public static final int umeng_fb_write_selector=0x7f0200aa;
    public static final int ixdatro_01=0x7f0200ab;
    public static final int ixdatro_02=0x7f0200ac;
    public static final int ixdatro_03=0x7f0200ad;
    public static final int zan=0x7f0200ae;
    /**
     * This is the last drawable entry, 0xaf = 175, so drawable IDs stop at 0x7f0200af.
     */
    public static final int zan_p=0x7f0200af;
}
