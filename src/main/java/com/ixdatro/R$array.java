package com.ixdatro;

/**
 * Array resource IDs: type byte 0x0a, entries 0 and 1.
 */
public final class R$array {
    public static final int UMageList=0x7f0a0000;
    public static final int UMgenderList=0x7f0a0001;
}
