package com.ixdatro;

/**
 * Layout resource IDs with type byte 0x03, entries 0x00 to 0x61 (98 layouts) in name order. Pass
 * them to setContentView or LayoutInflater.inflate. They are not view IDs, so findViewById with
 * one returns null.
 */
public final class R$layout {
    public static final int activity_about=0x7f030000;
    public static final int activity_account=0x7f030001;
    public static final int activity_all_questions=0x7f030002;
    public static final int activity_buffett_list=0x7f030003;
    public static final int activity_hot_stock_list=0x7f030004;
    /**
     * activity_main is both this layout (0x7f030005) and the menu R$menu.activity_main
     * (0x7f0b0000). The layout ID belongs with setContentView and the menu ID with
     * MenuInflater.inflate, and the two cannot stand in for each other.
     */
    public static final int activity_main=0x7f030005;
    public static final int activity_my_preference=0x7f030006;
    public static final int activity_my_questions=0x7f030007;
    public static final int activity_pay_question_info=0x7f030008;
    public static final int activity_pay_question_list=0x7f030009;
    public static final int activity_pro_detail=0x7f03000a;
    public static final int activity_pro_info=0x7f03000b;
    public static final int activity_pro_list=0x7f03000c;
    public static final int activity_push_options=0x7f03000d;
    public static final int activity_question_detail=0x7f03000e;
    public static final int activity_question_input=0x7f03000f;
    public static final int activity_recent_stock=0x7f030010;
    public static final int activity_recommend_software=0x7f030011;
    public static final int activity_search=0x7f030012;
    public static final int activity_splash=0x7f030013;
    public static final int activity_stock_info=0x7f030014;
    public static final int activity_stock_ladder=0x7f030015;
    public static final int activity_stock_news=0x7f030016;
    public static final int activity_stock_question=0x7f030017;
    public static final int activity_subscription_input=0x7f030018;
    public static final int activity_tab_added_service=0x7f030019;
    public static final int activity_tab_main=0x7f03001a;
    public static final int activity_tab_my_stock=0x7f03001b;
    public static final int activity_tab_news=0x7f03001c;
    public static final int activity_user_agreement=0x7f03001d;
    public static final int activity_web_detail=0x7f03001e;
    public static final int activity_web_list=0x7f03001f;
    public static final int alipay_title_320_480=0x7f030020;
    public static final int dialog_login=0x7f030021;
    public static final int dialog_mystock_save=0x7f030022;
    public static final int dialog_question_submit=0x7f030023;
    public static final int dialog_register=0x7f030024;
    public static final int frg_market_index=0x7f030025;
    public static final int frg_market_stock=0x7f030026;
    public static final int group_list_item_add_service_ask=0x7f030027;
    public static final int group_list_item_add_service_buffett=0x7f030028;
    public static final int guide_activity=0x7f030029;
    public static final int guide_page_layout=0x7f03002a;
    public static final int guideviewpager=0x7f03002b;
    public static final int pop_mystock_search=0x7f03002c;
    public static final int pop_news_category=0x7f03002d;
    public static final int pop_stock_search_list=0x7f03002e;
    public static final int product_item=0x7f03002f;
    public static final int remote_service_binding=0x7f030030;
    public static final int seg_market=0x7f030031;
    public static final int umeng_common_download_notification=0x7f030032;
    public static final int umeng_fb_atom=0x7f030033;
    public static final int umeng_fb_conversation=0x7f030034;
    public static final int umeng_fb_conversation_item=0x7f030035;
    public static final int umeng_fb_conversations=0x7f030036;
    public static final int umeng_fb_conversations_item=0x7f030037;
    public static final int umeng_fb_list_item=0x7f030038;
    public static final int umeng_fb_new_reply_alert_dialog=0x7f030039;
    public static final int umeng_fb_send_feedback=0x7f03003a;
    public static final int view_action_bar=0x7f03003b;
    public static final int view_action_bar_item_base=0x7f03003c;
    public static final int view_action_bar_item_custom=0x7f03003d;
    public static final int view_action_bar_item_home=0x7f03003e;
    public static final int view_action_bar_item_loader=0x7f03003f;
    public static final int view_list_item_all_questions=0x7f030040;
    public static final int view_list_item_article=0x7f030041;
    public static final int view_list_item_buffett_detail=0x7f030042;
    public static final int view_list_item_buffett_list=0x7f030043;
    public static final int view_list_item_buffett_tag=0x7f030044;
    public static final int view_list_item_comment=0x7f030045;
    public static final int view_list_item_footer=0x7f030046;
    public static final int view_list_item_header=0x7f030047;
    public static final int view_list_item_hot_stock_ladder=0x7f030048;
    public static final int view_list_item_market_index=0x7f030049;
    public static final int view_list_item_market_stock=0x7f03004a;
    public static final int view_list_item_my_preference=0x7f03004b;
    public static final int view_list_item_my_preference_category=0x7f03004c;
    public static final int view_list_item_my_questions=0x7f03004d;
    public static final int view_list_item_mystock_ladder=0x7f03004e;
    public static final int view_list_item_news=0x7f03004f;
    public static final int view_list_item_news_category=0x7f030050;
    public static final int view_list_item_news_detail=0x7f030051;
    public static final int view_list_item_pro=0x7f030052;
    public static final int view_list_item_pro_article_detail=0x7f030053;
    public static final int view_list_item_pro_content=0x7f030054;
    public static final int view_list_item_pro_intro=0x7f030055;
    public static final int view_list_item_question_detail=0x7f030056;
    public static final int view_list_item_recent_stock=0x7f030057;
    public static final int view_list_item_recommend_software=0x7f030058;
    public static final int view_list_item_search_hint=0x7f030059;
    public static final int view_list_item_stock_content=0x7f03005a;
    public static final int view_list_item_stock_intro=0x7f03005b;
    public static final int view_list_item_stock_ladder=0x7f03005c;
    public static final int view_list_item_twitt_detail=0x7f03005d;
    public static final int view_my_activity=0x7f03005e;
    public static final int view_myaccount_boundphone=0x7f03005f;
    public static final int view_myaccount_change=0x7f030060;
    public static final int view_myaccount_recharge=0x7f030061;
}
