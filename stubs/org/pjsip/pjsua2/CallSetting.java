// Stand-in for pjsua2's CallSetting, written from its callers in com.syranix.sip (not from pjsip): call settings; flag 1 takes a call off hold on re-INVITE.
package org.pjsip.pjsua2;

public class CallSetting {
    private long flag;

    long getFlag() {
        return flag;
    }

    public void setFlag(long value) {
        flag = value;
    }
}
