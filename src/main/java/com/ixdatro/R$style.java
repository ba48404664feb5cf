package com.ixdatro;

/**
 * Style IDs, type byte 0x09, entries 0x00 to 0x15. ActionBar here (0x7f090007) is a style and is
 * unrelated to the attribute array R$styleable.ActionBar.
 */
public final class R$style {
    public static final int ActionBar=0x7f090007;
    public static final int ActionBar_Dashboard=0x7f090008;
    public static final int ActionBar_Empty=0x7f090009;
    public static final int ActionBar_Item=0x7f09000b;
    public static final int ActionBar_Normal=0x7f09000a;
    public static final int ActionBar_Title=0x7f09000c;
    public static final int Checkbox=0x7f090010;
    public static final int CompanyNameText=0x7f090000;
    public static final int DefaultButton=0x7f090002;
    public static final int DefaultButtonThin=0x7f090003;
    public static final int ProListItemAskButton=0x7f090004;
    public static final int ProStatusText=0x7f090001;
    public static final int SegmentBarBackground=0x7f090006;
    public static final int TabItemBackground=0x7f090005;
    public static final int TabPageIndicator=0x7f09000d;
    public static final int TabPageIndicator_TextAppearance=0x7f09000e;
    public static final int IconPageIndicator=0x7f09000f;
    public static final int TextShadowGray=0x7f090011;
    public static final int TextShadowGraySmall=0x7f090012;
    public static final int Transparent=0x7f090013;
    public static final int Theme_Ixdatro=0x7f090014;
    public static final int Theme_Ixdatro_NoTitleBar=0x7f090015;
}
