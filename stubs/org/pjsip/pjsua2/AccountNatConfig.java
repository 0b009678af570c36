// Stand-in for pjsua2's AccountNatConfig, written from its callers in com.syranix.sip (not from pjsip): an account's NAT settings, kept as given.
package org.pjsip.pjsua2;

public class AccountNatConfig {
    private boolean iceEnabled;
    private String sipOutboundInstanceId = "";

    boolean getIceEnabled() {
        return iceEnabled;
    }

    public void setIceEnabled(boolean value) {
        iceEnabled = value;
    }

    String getSipOutboundInstanceId() {
        return sipOutboundInstanceId;
    }

    public void setSipOutboundInstanceId(String value) {
        sipOutboundInstanceId = value;
    }
}
