// Stand-in for pjsua2's OnCallTsxStateParam, written from its callers in com.syranix.sip (not from pjsip): the parameter of Call.onCallTsxState.
package org.pjsip.pjsua2;

public class OnCallTsxStateParam {
    private SipEvent e = new SipEvent();

    public SipEvent getE() {
        return e;
    }

    void setE(SipEvent value) {
        e = value;
    }
}
