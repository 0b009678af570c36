// Stand-in for pjsua2's SipRxData, written from its callers in com.syranix.sip (not from pjsip): a received SIP message.
package org.pjsip.pjsua2;

public class SipRxData {
    private String wholeMsg = "";

    public String getWholeMsg() {
        return wholeMsg;
    }

    void setWholeMsg(String value) {
        wholeMsg = value;
    }
}
