package com.ixdatro;

/**
 * String resource IDs with type byte 0x08, entries 0x00 to 0x68 (105 strings). Each value is an
 * ID: pass it to getString to get the text. Joining the int into a string gives its digits, not
 * the text.
 */
public final class R$string {
    public static final int Cancel=0x7f080038;
    public static final int Ensure=0x7f080037;
    public static final int UMAppUpdate=0x7f080065;
    public static final int UMBreak_Network=0x7f08005e;
    public static final int UMContentTooLong=0x7f080043;
    public static final int UMDeleteFeedback=0x7f080058;
    public static final int UMDeleteMsg=0x7f08005a;
    public static final int UMDeleteThread=0x7f080056;
    public static final int UMDialog_InstallAPK=0x7f080068;
    public static final int UMEmptyFbNotAllowed=0x7f080042;
    public static final int UMFbList_ListItem_State_Fail=0x7f080047;
    public static final int UMFbList_ListItem_State_ReSend=0x7f080044;
    public static final int UMFbList_ListItem_State_Resending=0x7f080046;
    public static final int UMFbList_ListItem_State_Sending=0x7f080045;
    public static final int UMFb_Atom_State_Fail=0x7f080048;
    public static final int UMFb_Atom_State_Resending=0x7f08004a;
    public static final int UMFb_Atom_State_Sending=0x7f080049;
    public static final int UMFeedbackContent=0x7f08004f;
    public static final int UMFeedbackConversationTitle=0x7f08004d;
    public static final int UMFeedbackGoBack=0x7f080051;
    public static final int UMFeedbackGotIt=0x7f080052;
    public static final int UMFeedbackListTitle=0x7f08004c;
    public static final int UMFeedbackSeeDetail=0x7f080053;
    public static final int UMFeedbackSummit=0x7f080050;
    public static final int UMFeedbackTitle=0x7f08004e;
    public static final int UMFeedbackUmengTitle=0x7f08004b;
    public static final int UMGprsCondition=0x7f080063;
    public static final int UMNewReplyAlertTitle=0x7f080055;
    public static final int UMNewReplyFlick=0x7f08005b;
    public static final int UMNewReplyHint=0x7f08005d;
    public static final int UMNewReplyTitle=0x7f08005c;
    public static final int UMNewVersion=0x7f080060;
    public static final int UMNotNow=0x7f080066;
    public static final int UMResendFeedback=0x7f080059;
    public static final int UMTargetSize=0x7f080062;
    public static final int UMToast_IsUpdating=0x7f080067;
    public static final int UMUpdateNow=0x7f080064;
    public static final int UMUpdateSize=0x7f080061;
    public static final int UMUpdateTitle=0x7f08005f;
    public static final int UMViewFeedback=0x7f080057;
    public static final int UMViewThread=0x7f080054;
    public static final int about=0x7f080026;
    public static final int action_settings=0x7f08002b;
    public static final int add=0x7f08000a;
    public static final int app_name=0x7f080000;
    public static final int ask_hint=0x7f080027;
    public static final int btn_quick_ask_text=0x7f080033;
    public static final int can_callback=0x7f080020;
    public static final int check_sign_failed=0x7f080039;
    public static final int compose=0x7f080006;
    public static final int confirm_install=0x7f080036;
    public static final int confirm_install_hint=0x7f080035;
    public static final int edit=0x7f080009;
    public static final int follow=0x7f080010;
    public static final int go_home=0x7f080004;
    /**
     * search (0x7f080005) is out of name order, like many entries here. Never infer a string's ID
     * from the entries around it.
     */
    public static final int search=0x7f080005;
    public static final int hello_world=0x7f08002c;
    public static final int help=0x7f08000c;
    public static final int info=0x7f08000f;
    public static final int k_line_title_daily=0x7f08002f;
    public static final int k_line_title_min=0x7f08002e;
    public static final int k_line_title_monthly=0x7f080031;
    public static final int k_line_title_weekly=0x7f080030;
    public static final int launcher_name=0x7f080002;
    public static final int list=0x7f08000e;
    public static final int list_item_footer_empty=0x7f080025;
    public static final int menu_settings=0x7f080003;
    public static final int no_pro_answer=0x7f080029;
    public static final int post_comment=0x7f08001c;
    public static final int post_question=0x7f08001d;
    public static final int pro_answer_warning=0x7f080028;
    public static final int pro_detail_to_ask=0x7f08001e;
    public static final int pro_icon=0x7f080012;
    public static final int pro_list_to_ask=0x7f08001f;
    public static final int question_input_hint=0x7f080018;
    public static final int question_input_warnning=0x7f080021;
    public static final int question_submit_hint=0x7f080022;
    public static final int question_submit_hint2=0x7f080023;
    public static final int refresh=0x7f080008;
    public static final int remote_call_failed=0x7f080034;
    public static final int search_hint=0x7f080024;
    public static final int settings=0x7f08000d;
    public static final int share=0x7f080007;
    public static final int star=0x7f08000b;
    public static final int stock_input_hint=0x7f080019;
    public static final int stock_input_quick_question=0x7f08001a;
    public static final int stock_input_select_proc=0x7f08001b;
    public static final int tab_text0=0x7f080013;
    public static final int tab_text1=0x7f080014;
    public static final int tab_text2=0x7f080015;
    public static final int tab_text3=0x7f080016;
    public static final int tab_text4=0x7f080017;
    public static final int title_activity_hot_stock=0x7f08002a;
    public static final int title_activity_kline_news=0x7f08002d;
    public static final int title_activity_stock_info2=0x7f080032;
    public static final int umeng_common_action_cancel=0x7f08003e;
    public static final int umeng_common_action_continue=0x7f08003d;
    public static final int umeng_common_action_info_exist=0x7f08003a;
    public static final int umeng_common_action_pause=0x7f08003c;
    public static final int umeng_common_download_failed=0x7f080041;
    public static final int umeng_common_download_notification_prefix=0x7f08003f;
    public static final int umeng_common_info_interrupt=0x7f08003b;
    public static final int umeng_common_network_break_alert=0x7f080040;
    public static final int unfollow=0x7f080011;
    /**
     * version_code is a string resource (0x7f080001). Read it with getString, not getInteger, and
     * parse it if a number is needed.
     */
    public static final int version_code=0x7f080001;
}
