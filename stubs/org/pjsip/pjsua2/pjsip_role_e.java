// Stand-in for pjsua2's pjsip_role_e, written from its callers in com.syranix.sip (not from pjsip): transaction roles.
package org.pjsip.pjsua2;

public final class pjsip_role_e {
    public static final int PJSIP_ROLE_UAC = 0;
    public static final int PJSIP_ROLE_UAS = 1;
}
