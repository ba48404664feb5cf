package com.ixdatro;

/**
 * IDs with type byte 0x05, entries 0x000 to 0x14b (332 IDs). Their values do not follow name
 * order. findViewById returns null when the current hierarchy holds no view with the ID, so an ID
 * listed here does not mean a given layout contains that view.
 */
public final class R$id {
    public static final int AlipayTitle=0x7f0500a9;
    public static final int AlipayTitleIcon=0x7f0500aa;
    public static final int AlipayTitleItemName=0x7f0500ab;
    public static final int Balance_textView=0x7f05001a;
    public static final int DetailInfoItemCanvas=0x7f0500bf;
    public static final int Fram=0x7f05002c;
    public static final int ProductListView=0x7f0500c3;
    public static final int action_bar=0x7f050007;
    public static final int action_bar_compose=0x7f05000a;
    public static final int action_bar_content_view=0x7f050009;
    public static final int action_bar_export=0x7f05000c;
    public static final int action_bar_home_item=0x7f0500ea;
    public static final int action_bar_host=0x7f050008;
    public static final int action_bar_item=0x7f0500ec;
    public static final int action_bar_item_progress_bar=0x7f0500ed;
    public static final int action_bar_locate=0x7f05000d;
    public static final int action_bar_normal_button=0x7f050010;
    public static final int action_bar_refresh=0x7f05000b;
    public static final int action_bar_search=0x7f05000f;
    public static final int action_bar_title=0x7f0500eb;
    public static final int action_bar_view_info=0x7f05000e;
    /**
     * action_settings (0x7f05014b) is the highest entry. R$string.action_settings (0x7f08002b) has
     * the same name but a different value, and the two cannot stand in for each other.
     */
    public static final int action_settings=0x7f05014b;
    public static final int agreementConfirmButton=0x7f0500a6;
    public static final int allQuestionsMore=0x7f05007c;
    public static final int answer=0x7f0500ee;
    /**
     * arrow (0x7f0500a5) is a view ID and is unrelated to the drawable arrow (0x7f020000).
     */
    public static final int arrow=0x7f0500a5;
    public static final int article_radiogroup=0x7f05006c;
    public static final int askButton=0x7f05003f;
    public static final int async_image=0x7f050011;
    public static final int bank_button=0x7f050149;
    public static final int body=0x7f0500c2;
    public static final int boundphone_linearlayout=0x7f050023;
    public static final int bt_btn=0x7f0500bd;
    public static final int btnCai=0x7f050134;
    public static final int btnZan=0x7f050135;
    public static final int buffettContent=0x7f0500f4;
    public static final int buffettTime=0x7f0500f3;
    public static final int buffettTitle=0x7f0500f2;
    public static final int callbackCheckbox=0x7f050059;
    public static final int cancel=0x7f050030;
    public static final int categoryArea=0x7f0500a3;
    public static final int categoryText=0x7f0500a4;
    public static final int changepassword_linearlayout=0x7f05001f;
    public static final int chartImage=0x7f05006b;
    public static final int clearMyQuestionButton=0x7f050040;
    public static final int clearMyRecentStockButton=0x7f05005c;
    public static final int code=0x7f050109;
    /**
     * comfirm and register_comfirm are separate IDs and match only with this exact spelling.
     */
    public static final int comfirm=0x7f050146;
    public static final int companyFName=0x7f050046;
    public static final int companyName=0x7f050042;
    public static final int contactInfo=0x7f050014;
    public static final int content=0x7f050100;
    public static final int contentListView=0x7f0500a8;
    public static final int contentView=0x7f0500a7;
    public static final int copyrightInfo=0x7f050013;
    public static final int danding=0x7f0500fd;
    public static final int dandingValue=0x7f0500fc;
    public static final int dandingbutton=0x7f0500fb;
    public static final int dashboard=0x7f050001;
    public static final int detailStock=0x7f0500fe;
    public static final int downloadButton=0x7f05013a;
    public static final int dynamicContent=0x7f050123;
    public static final int editCancelButton=0x7f05004d;
    public static final int empty=0x7f050002;
    public static final int enter=0x7f05002f;
    public static final int fandui=0x7f0500fa;
    public static final int fanduiValue=0x7f0500f9;
    public static final int fanduibutton=0x7f0500f8;
    public static final int from=0x7f0500f1;
    public static final int group_list_item_text=0x7f0500b6;
    public static final int guidePages=0x7f0500b9;
    public static final int hasAnswer=0x7f05012d;
    /**
     * hdpi, ldpi, mdpi, normal, dashboard, empty and xhdpi hold entries 0 to 6 (0x7f050000 to
     * 0x7f050006), ahead of the other names.
     */
    public static final int hdpi=0x7f050005;
    public static final int head_arrowImageView=0x7f050105;
    public static final int head_contentLayout=0x7f050104;
    public static final int head_lastUpdatedTextView=0x7f050108;
    public static final int head_progressBar=0x7f050106;
    public static final int head_tipsTextView=0x7f050107;
    public static final int hintImage=0x7f0500b5;
    public static final int hintText=0x7f0500b3;
    public static final int hintText2=0x7f0500b4;
    public static final int hotStockMore=0x7f050082;
    public static final int icon=0x7f0500c0;
    public static final int imageView1=0x7f050012;
    public static final int imageView2=0x7f05007d;
    public static final int imageView3=0x7f050083;
    public static final int imageView4=0x7f05008f;
    public static final int img=0x7f0500b7;
    public static final int indicator=0x7f0500c4;
    public static final int infoBar=0x7f050032;
    public static final int introButton=0x7f050125;
    public static final int introDetail=0x7f050049;
    public static final int iv_img=0x7f0500bc;
    public static final int lastUpdateTime=0x7f050063;
    public static final int ldpi=0x7f050003;
    public static final int linearLayout01=0x7f0500b8;
    public static final int linearLayout02=0x7f0500ba;
    public static final int linearLayout1=0x7f050077;
    public static final int listBorder=0x7f0500ef;
    public static final int listDivider=0x7f05010d;
    public static final int listProgressBar=0x7f05006f;
    public static final int listView=0x7f050027;
    public static final int load_more_tv=0x7f050102;
    public static final int load_more_view=0x7f050101;
    public static final int loading_layout=0x7f050103;
    public static final int lunshi_imageView1=0x7f05011c;
    public static final int lunshi_imageView2=0x7f050120;
    public static final int lunshi_textView1=0x7f05011a;
    public static final int lunshi_textView2=0x7f05011d;
    public static final int lunshi_textView3=0x7f05011e;
    public static final int lunshi_textView4=0x7f05011f;
    public static final int lunshi_textView5=0x7f050121;
    public static final int lunshi_textView7=0x7f050122;
    public static final int ly1=0x7f05002d;
    public static final int ly2=0x7f050031;
    public static final int ly3=0x7f05002e;
    public static final int mHighestPriceValue=0x7f050067;
    public static final int mLowestPriceValue=0x7f050068;
    public static final int mNowPriceValue=0x7f05005f;
    public static final int mTodayPriceValue=0x7f050064;
    public static final int mTradeCountValue=0x7f05006a;
    public static final int mTradeMoneyValue=0x7f050069;
    public static final int mYestodayPriceValue=0x7f050065;
    public static final int mainScroll=0x7f050079;
    /**
     * mainTabProBox1 to 4 step by 4 (0x90, 0x94, 0x98, 0x9c). Each box is followed by its Photo,
     * Name and Company IDs at +1, +2 and +3. These steps hold only for the current set of
     * resources, so look each constant up by name rather than adding offsets.
     */
    public static final int mainTabProBox1=0x7f050090;
    public static final int mainTabProBox2=0x7f050094;
    public static final int mainTabProBox3=0x7f050098;
    public static final int mainTabProBox4=0x7f05009c;
    public static final int mainTabProCompany1=0x7f050093;
    public static final int mainTabProCompany2=0x7f050097;
    public static final int mainTabProCompany3=0x7f05009b;
    public static final int mainTabProCompany4=0x7f05009f;
    public static final int mainTabProName1=0x7f050092;
    public static final int mainTabProName2=0x7f050096;
    public static final int mainTabProName3=0x7f05009a;
    public static final int mainTabProName4=0x7f05009e;
    public static final int mainTabProPhoto1=0x7f050091;
    public static final int mainTabProPhoto2=0x7f050095;
    public static final int mainTabProPhoto3=0x7f050099;
    public static final int mainTabProPhoto4=0x7f05009d;
    public static final int mainTabQuestionBox=0x7f05007e;
    /**
     * mainTabStockBox1 to 3 step by 3 (0x84, 0x87, 0x8a), with Text at +1 and Image at +2. The
     * same caution about offsets applies.
     */
    public static final int mainTabStockBox1=0x7f050084;
    public static final int mainTabStockBox2=0x7f050087;
    public static final int mainTabStockBox3=0x7f05008a;
    public static final int mainTabStockImage1=0x7f050086;
    public static final int mainTabStockImage2=0x7f050089;
    public static final int mainTabStockImage3=0x7f05008c;
    public static final int mainTabStockText1=0x7f050085;
    public static final int mainTabStockText2=0x7f050088;
    public static final int mainTabStockText3=0x7f05008b;
    public static final int mainTitle=0x7f05007a;
    public static final int main_radiogroup=0x7f050037;
    public static final int mdpi=0x7f050004;
    /**
     * menu_settings (0x7f05014a) and action_settings are the last two IDs. The strings with the
     * same names have other values.
     */
    public static final int menu_settings=0x7f05014a;
    public static final int messageInput=0x7f05004c;
    public static final int money_textView=0x7f050147;
    public static final int myPreferenceList=0x7f05003d;
    public static final int name=0x7f050029;
    public static final int namecn=0x7f050139;
    public static final int newIcon=0x7f05010f;
    public static final int noAnswer=0x7f050137;
    public static final int normal=0x7f050000;
    public static final int oldpwd=0x7f050144;
    public static final int pager=0x7f0500c5;
    public static final int password=0x7f050145;
    public static final int password_textView=0x7f050018;
    public static final int paypal_button=0x7f050148;
    public static final int phone_editText=0x7f050143;
    public static final int phone_textView=0x7f050025;
    public static final int pingjia=0x7f050133;
    public static final int pingpan_imageButton1=0x7f05013f;
    public static final int pingpan_imageView1=0x7f05013b;
    public static final int pingpan_imageView6=0x7f050141;
    public static final int pingpan_textView1=0x7f05013c;
    public static final int pingpan_textView2=0x7f05013d;
    public static final int pingpan_textView3=0x7f05013e;
    public static final int pingpan_textView4=0x7f050140;
    public static final int pingpan_textView7=0x7f050142;
    public static final int popList=0x7f0500be;
    public static final int preferenceCategoryTitle=0x7f05010e;
    public static final int preferenceItemText=0x7f05010c;
    public static final int price=0x7f05002a;
    public static final int priceText=0x7f0500b1;
    public static final int priceValue=0x7f0500b2;
    public static final int proChooseHint=0x7f050055;
    public static final int proIcon=0x7f050041;
    public static final int proInfo=0x7f05011b;
    public static final int proIntro=0x7f050118;
    public static final int proListView=0x7f05004a;
    public static final int proMore=0x7f05008e;
    public static final int proName=0x7f050043;
    public static final int proQid=0x7f050124;
    public static final int proTitle=0x7f050044;
    public static final int procInfoText=0x7f050054;
    public static final int profitBox=0x7f050110;
    public static final int profitRate=0x7f050112;
    public static final int profitValue=0x7f050111;
    public static final int progressBar=0x7f050028;
    public static final int progressBarAsk=0x7f050081;
    public static final int progressBarHot=0x7f05008d;
    public static final int progressBarPro=0x7f0500a0;
    public static final int pushOptions=0x7f05004b;
    public static final int qId=0x7f050045;
    public static final int question=0x7f05007f;
    public static final int questionCountText=0x7f05007b;
    public static final int questionEditText=0x7f050058;
    public static final int questionHint=0x7f050057;
    public static final int questionScroll=0x7f05004f;
    public static final int questionSubmitButton=0x7f05005a;
    public static final int questioncount=0x7f05010a;
    public static final int quick_question_bar=0x7f050056;
    /**
     * radioButton0 to radioButton4 are consecutive (0x38 to 0x3c) only because of where they fall
     * in this list. A check on one of them should use its constant, not a numeric range.
     */
    public static final int radioButton0=0x7f050038;
    public static final int radioButton1=0x7f050039;
    public static final int radioButton2=0x7f05003a;
    public static final int radioButton3=0x7f05003b;
    public static final int radioButton4=0x7f05003c;
    public static final int radioButtonArticle0=0x7f05006d;
    public static final int radioButtonArticle1=0x7f05006e;
    public static final int recharge_linearlayout=0x7f05001b;
    public static final int recommendArea=0x7f05003e;
    public static final int register_comfirm=0x7f0500ae;
    public static final int register_password=0x7f0500ad;
    public static final int register_username=0x7f0500ac;
    public static final int replyCount=0x7f050047;
    public static final int satisfaction=0x7f050048;
    public static final int scrollView1=0x7f050119;
    public static final int searchButton=0x7f05005e;
    public static final int searchText=0x7f05005d;
    public static final int select_proc_bar=0x7f050053;
    public static final int shStat=0x7f050033;
    public static final int shUpDown=0x7f050034;
    public static final int sharesText=0x7f0500af;
    public static final int sharesValue=0x7f0500b0;
    public static final int softwareIcon=0x7f050138;
    public static final int spinnernumber=0x7f050075;
    public static final int splitList=0x7f0500ff;
    public static final int stockEditText=0x7f050050;
    public static final int stockInfo=0x7f050126;
    public static final int stockMsgImg=0x7f050051;
    public static final int stockNameText=0x7f050052;
    public static final int subject=0x7f0500c1;
    public static final int submitButton=0x7f05004e;
    public static final int szStat=0x7f050035;
    public static final int szUpDown=0x7f050036;
    public static final int tableRow3=0x7f050066;
    public static final int textView=0x7f050019;
    /**
     * Digits in names do not follow ID order: textView1 is 0x7f050015, textView2 is 0x7f050017,
     * textView3 is 0x7f050073 and textView10 is 0x7f050026.
     */
    public static final int textView1=0x7f050015;
    public static final int textView10=0x7f050026;
    public static final int textView11=0x7f05001c;
    public static final int textView12=0x7f05001d;
    public static final int textView13=0x7f05001e;
    public static final int textView2=0x7f050017;
    public static final int textView3=0x7f050073;
    public static final int textView4=0x7f050074;
    public static final int textView5=0x7f050020;
    public static final int textView6=0x7f050021;
    public static final int textView7=0x7f050022;
    public static final int textView8=0x7f050024;
    public static final int textviewyuan=0x7f050076;
    public static final int time=0x7f050080;
    /**
     * title (0x7f0500f0) and type (0x7f050113) here are view IDs. The attributes with the same
     * names are 0x7f01000e and 0x7f01000f.
     */
    public static final int title=0x7f0500f0;
    public static final int toMystockButton=0x7f050062;
    public static final int toQuestionButton=0x7f050072;
    public static final int toViewMoreDynamicBox=0x7f050070;
    public static final int toViewMoreDynamicText=0x7f050071;
    public static final int todayCheckbox=0x7f0500a2;
    public static final int totalGainsAndLosses=0x7f0500a1;
    public static final int type=0x7f050113;
    public static final int umeng_common_app=0x7f0500c6;
    public static final int umeng_common_appIcon=0x7f0500c7;
    public static final int umeng_common_description=0x7f0500ce;
    public static final int umeng_common_notification=0x7f0500cc;
    public static final int umeng_common_notification_controller=0x7f0500c9;
    public static final int umeng_common_progress_bar=0x7f0500cf;
    public static final int umeng_common_progress_text=0x7f0500c8;
    public static final int umeng_common_rich_notification_cancel=0x7f0500cb;
    public static final int umeng_common_rich_notification_continue=0x7f0500ca;
    public static final int umeng_common_title=0x7f0500cd;
    public static final int umeng_fb_age_spinner=0x7f0500e7;
    public static final int umeng_fb_atomLinearLayout=0x7f0500d0;
    public static final int umeng_fb_atom_left_margin=0x7f0500d1;
    public static final int umeng_fb_atom_right_margin=0x7f0500d5;
    public static final int umeng_fb_atomtxt=0x7f0500d3;
    public static final int umeng_fb_bottom_sub=0x7f0500d7;
    public static final int umeng_fb_btnSendFb=0x7f0500d9;
    public static final int umeng_fb_bubble=0x7f0500d2;
    public static final int umeng_fb_content=0x7f0500e6;
    public static final int umeng_fb_conversation_title=0x7f0500d6;
    public static final int umeng_fb_dev_reply=0x7f0500dd;
    public static final int umeng_fb_editTxtFb=0x7f0500d8;
    public static final int umeng_fb_exitBtn=0x7f0500e1;
    public static final int umeng_fb_feedbackpreview=0x7f0500dc;
    public static final int umeng_fb_gender_spinner=0x7f0500e8;
    public static final int umeng_fb_goback_btn=0x7f0500e4;
    public static final int umeng_fb_imgBtn_submitFb=0x7f0500da;
    public static final int umeng_fb_new_dev_reply_box=0x7f0500e0;
    public static final int umeng_fb_new_reply_alert_title=0x7f0500df;
    public static final int umeng_fb_new_reply_notifier=0x7f0500db;
    public static final int umeng_fb_rootId=0x7f0500e3;
    public static final int umeng_fb_see_detail_btn=0x7f0500e2;
    public static final int umeng_fb_see_list_btn=0x7f0500e5;
    public static final int umeng_fb_stateOrTime=0x7f0500d4;
    public static final int umeng_fb_state_or_date=0x7f0500de;
    public static final int umeng_fb_submit=0x7f0500e9;
    public static final int upDown=0x7f05002b;
    public static final int upDownImage=0x7f05010b;
    public static final int upDownRate=0x7f050061;
    public static final int upDownValue=0x7f050060;
    public static final int username_textView=0x7f050016;
    public static final int viewGroup=0x7f0500bb;
    public static final int warringText=0x7f05005b;
    public static final int wenti_relativeLayout2=0x7f050128;
    public static final int wenti_textView1=0x7f050127;
    public static final int wenti_textView10=0x7f050132;
    public static final int wenti_textView12=0x7f050136;
    public static final int wenti_textView2=0x7f05012c;
    public static final int wenti_textView3=0x7f050129;
    public static final int wenti_textView4=0x7f05012a;
    public static final int wenti_textView5=0x7f05012b;
    public static final int wenti_textView6=0x7f050130;
    public static final int wenti_textView7=0x7f05012f;
    public static final int wenti_textView8=0x7f05012e;
    public static final int wenti_textView9=0x7f050131;
    public static final int xhdpi=0x7f050006;
    public static final int zhichi=0x7f0500f7;
    public static final int zhichiValue=0x7f0500f6;
    public static final int zhichibutton=0x7f0500f5;
    public static final int zhifubao=0x7f050078;
    public static final int zixun_scrollView1=0x7f050116;
    public static final int zixun_textView1=0x7f050114;
    public static final int zixun_textView2=0x7f050115;
    public static final int zixun_textView3=0x7f050117;
}
