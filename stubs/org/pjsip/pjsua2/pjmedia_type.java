// Stand-in for pjsua2's pjmedia_type, written from its callers in com.syranix.sip (not from pjsip): media types.
package org.pjsip.pjsua2;

public final class pjmedia_type {
    public static final int PJMEDIA_TYPE_NONE = 0;
    public static final int PJMEDIA_TYPE_AUDIO = 1;
}
