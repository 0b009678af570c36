// Stand-in for pjsua2's TimeVal, written from its callers in com.syranix.sip (not from pjsip): a duration; as the callers read it, getMsec() is the whole duration in milliseconds.
package org.pjsip.pjsua2;

public class TimeVal {
    private long msec;

    public long getMsec() {
        return msec;
    }

    void setMsec(long value) {
        msec = value;
    }
}
