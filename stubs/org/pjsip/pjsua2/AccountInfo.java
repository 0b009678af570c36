// Stand-in for pjsua2's AccountInfo, written from its callers in com.syranix.sip (not from pjsip): a copy of an account's registration state, as getInfo() returns it.
package org.pjsip.pjsua2;

public class AccountInfo {
    private boolean regIsActive;
    private int regStatus;

    public boolean getRegIsActive() {
        return regIsActive;
    }

    public void setRegIsActive(boolean value) {
        regIsActive = value;
    }

    public int getRegStatus() {
        return regStatus;
    }

    public void setRegStatus(int value) {
        regStatus = value;
    }
}
