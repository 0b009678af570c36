// Stand-in for pjsua2's SipHeader, written from its callers in com.syranix.sip (not from pjsip): one SIP header.
package org.pjsip.pjsua2;

public class SipHeader {
    private String hName = "";
    private String hValue = "";

    String getHName() {
        return hName;
    }

    public void setHName(String value) {
        hName = value;
    }

    String getHValue() {
        return hValue;
    }

    public void setHValue(String value) {
        hValue = value;
    }
}
