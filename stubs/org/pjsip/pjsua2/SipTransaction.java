// Stand-in for pjsua2's SipTransaction, written from its callers in com.syranix.sip (not from pjsip): a SIP transaction.
package org.pjsip.pjsua2;

public class SipTransaction {
    private int role;
    private int state;
    private String method = "";

    public int getRole() {
        return role;
    }

    void setRole(int value) {
        role = value;
    }

    public int getState() {
        return state;
    }

    void setState(int value) {
        state = value;
    }

    public String getMethod() {
        return method;
    }

    void setMethod(String value) {
        method = value;
    }
}
