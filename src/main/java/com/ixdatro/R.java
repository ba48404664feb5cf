package com.ixdatro;

public final class R {

}
