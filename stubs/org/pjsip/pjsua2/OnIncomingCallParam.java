// Stand-in for pjsua2's OnIncomingCallParam, written from its callers in com.syranix.sip (not from pjsip): the new call given to Account.onIncomingCall.
package org.pjsip.pjsua2;

public class OnIncomingCallParam {
    private int callId;
    private SipRxData rdata = new SipRxData();

    public int getCallId() {
        return callId;
    }

    void setCallId(int value) {
        callId = value;
    }

    public SipRxData getRdata() {
        return rdata;
    }

    void setRdata(SipRxData value) {
        rdata = value;
    }
}
