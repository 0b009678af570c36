// Stand-in for pjsua2's pjsip_tsx_state_e, written from its callers in com.syranix.sip (not from pjsip): transaction states (only those the stand-in reports).
package org.pjsip.pjsua2;

public final class pjsip_tsx_state_e {
    public static final int PJSIP_TSX_STATE_NULL = 0;
    public static final int PJSIP_TSX_STATE_TRYING = 2;
}
