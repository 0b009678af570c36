// Stand-in for pjsua2's OnCallStateParam, written from its callers in com.syranix.sip (not from pjsip): the parameter of Call.onCallState (read through Call.getInfo()).
package org.pjsip.pjsua2;

public class OnCallStateParam {
}
