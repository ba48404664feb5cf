package com.ixdatro;

/**
 * Raw resource ID, type 0x04. Read its bytes through Resources.openRawResource.
 */
public final class R$raw {
    public static final int db_stock=0x7f040000;
}
