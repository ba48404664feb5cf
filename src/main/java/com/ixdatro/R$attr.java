package com.ixdatro;

/**
 * Attribute IDs use type byte 0x01. The R$styleable arrays hold these exact values, so if an ID
 * changes here, the matching array element must change with it.
 */
public final class R$attr {
    public static final int ActionBarApplicationDrawable=0x7f010005;
    public static final int ActionBarBackground=0x7f010001;
    public static final int ActionBarDividerDrawable=0x7f010003;
    public static final int ActionBarDividerStyle=0x7f01000c;
    public static final int ActionBarDividerWidth=0x7f010004;
    public static final int ActionBarHomeDrawable=0x7f010006;
    public static final int ActionBarItemBackground=0x7f010002;
    public static final int ActionBarItemColorAlt=0x7f010008;
    public static final int ActionBarItemColorNormal=0x7f010007;
    public static final int ActionBarItemStyle=0x7f01000d;
    public static final int ActionBarMaxItems=0x7f010009;
    public static final int ActionBarStyle=0x7f01000a;
    public static final int ActionBarTitleColor=0x7f010000;
    public static final int ActionBarTitleStyle=0x7f01000b;
    public static final int IconPageIndicatorStyle=0x7f010017;
    public static final int LinePageIndicatorStyle=0x7f010019;
    public static final int TabPageIndicatorStyle=0x7f010018;
    public static final int centered=0x7f01001a;
    public static final int defaultSrc=0x7f010014;
    public static final int dividerDrawable=0x7f010010;
    public static final int dividerWidth=0x7f010011;
    public static final int gapWidth=0x7f01001f;
    public static final int homeDrawable=0x7f010012;
    public static final int inDensity=0x7f010016;
    public static final int lineWidth=0x7f01001d;
    public static final int maxItems=0x7f010013;
    public static final int selectedColor=0x7f01001c;
    public static final int strokeWidth=0x7f01001e;
    /**
     * title (0x7f01000e) is element 0 of R$styleable.ActionBar, so ActionBar_title is 0.
     */
    public static final int title=0x7f01000e;
    public static final int type=0x7f01000f;
    public static final int unselectedColor=0x7f01001b;
    public static final int url=0x7f010015;
}
