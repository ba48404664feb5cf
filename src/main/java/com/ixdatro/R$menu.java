package com.ixdatro;

/**
 * Menu resource IDs, type 0x0b. activity_main here is the menu, not the layout.
 */
public final class R$menu {
    public static final int activity_main=0x7f0b0000;
    public static final int hot_stock=0x7f0b0001;
    public static final int stock_news=0x7f0b0002;
}
