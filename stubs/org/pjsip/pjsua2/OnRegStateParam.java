// Stand-in for pjsua2's OnRegStateParam, written from its callers in com.syranix.sip (not from pjsip): the registration result given to Account.onRegState.
package org.pjsip.pjsua2;

public class OnRegStateParam {
    private int code;
    private String reason = "";

    public int getCode() {
        return code;
    }

    void setCode(int value) {
        code = value;
    }

    public String getReason() {
        return reason;
    }

    void setReason(String value) {
        reason = value;
    }
}
