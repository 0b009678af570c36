// Stand-in for pjsua2's pjsip_transport_type_e, written from its callers in com.syranix.sip (not from pjsip): transport types.
package org.pjsip.pjsua2;

public final class pjsip_transport_type_e {
    public static final int PJSIP_TRANSPORT_UDP = 1;
    public static final int PJSIP_TRANSPORT_TCP = 2;
    public static final int PJSIP_TRANSPORT_UDP6 = 3;
    public static final int PJSIP_TRANSPORT_TCP6 = 4;
}
