package com.ixdatro;

/**
 * Each array lists attribute IDs in ascending order. The index constants below give each value's
 * position in the TypedArray returned by obtainStyledAttributes.
 */
public final class R$styleable {
    public static final int[] ActionBar={ 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013
    };
    public static final int[] AsyncImageView={ 0x7f010014, 0x7f010015, 0x7f010016
    };
    /**
     * 0x010100d4 is a platform attribute (package 0x01), read through
     * LinePageIndicator_android_background = 0.
     */
    public static final int[] LinePageIndicator={ 0x010100d4, 0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f
    };
    public static final int[] PageIndicator={ 0x7f010017, 0x7f010018, 0x7f010019
    };

    /**
     * For example, ActionBar_maxItems = 5 selects ActionBar[5] = 0x7f010013, which is
     * R$attr.maxItems.
     */
    public static final int ActionBar_dividerDrawable=2;
    public static final int ActionBar_dividerWidth=3;
    public static final int ActionBar_homeDrawable=4;
    public static final int ActionBar_maxItems=5;
    public static final int ActionBar_title=0;
    public static final int ActionBar_type=1;
    public static final int AsyncImageView_defaultSrc=0;
    public static final int AsyncImageView_inDensity=2;
    public static final int AsyncImageView_url=1;
    public static final int LinePageIndicator_android_background=0;
    public static final int LinePageIndicator_centered=1;
    public static final int LinePageIndicator_gapWidth=6;
    public static final int LinePageIndicator_lineWidth=4;
    public static final int LinePageIndicator_selectedColor=3;
    public static final int LinePageIndicator_strokeWidth=5;
    public static final int LinePageIndicator_unselectedColor=2;
    public static final int PageIndicator_IconPageIndicatorStyle=0;
    public static final int PageIndicator_LinePageIndicatorStyle=2;
    public static final int PageIndicator_TabPageIndicatorStyle=1;
}
