// Stand-in for pjsua2's SipTxOption, written from its callers in com.syranix.sip (not from pjsip): extra headers for an outgoing message.
package org.pjsip.pjsua2;

public class SipTxOption {
    private SipHeaderVector headers = new SipHeaderVector();

    public SipHeaderVector getHeaders() {
        return headers;
    }

    void setHeaders(SipHeaderVector value) {
        headers = value;
    }
}
