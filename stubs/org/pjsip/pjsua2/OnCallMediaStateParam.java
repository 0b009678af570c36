// Stand-in for pjsua2's OnCallMediaStateParam, written from its callers in com.syranix.sip (not from pjsip): the parameter of Call.onCallMediaState (read through Call.getInfo()).
package org.pjsip.pjsua2;

public class OnCallMediaStateParam {
}
