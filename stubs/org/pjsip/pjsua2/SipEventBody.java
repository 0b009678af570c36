// Stand-in for pjsua2's SipEventBody, written from its callers in com.syranix.sip (not from pjsip): the body of a SIP event.
package org.pjsip.pjsua2;

public class SipEventBody {
    private TsxStateEvent tsxState = new TsxStateEvent();

    public TsxStateEvent getTsxState() {
        return tsxState;
    }

    void setTsxState(TsxStateEvent value) {
        tsxState = value;
    }
}
