// Stand-in for pjsua2's SipEvent, written from its callers in com.syranix.sip (not from pjsip): a SIP event.
package org.pjsip.pjsua2;

public class SipEvent {
    private SipEventBody body = new SipEventBody();

    public SipEventBody getBody() {
        return body;
    }

    void setBody(SipEventBody value) {
        body = value;
    }
}
