package com.syranix.sip;

public final class R {
    private R() {}
}
