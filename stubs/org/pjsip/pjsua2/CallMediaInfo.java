// Stand-in for pjsua2's CallMediaInfo, written from its callers in com.syranix.sip (not from pjsip): one media stream of a call.
package org.pjsip.pjsua2;

public class CallMediaInfo {
    private int index;
    private int type;
    private int status;

    public int getIndex() {
        return index;
    }

    void setIndex(int value) {
        index = value;
    }

    public int getType() {
        return type;
    }

    void setType(int value) {
        type = value;
    }

    public int getStatus() {
        return status;
    }

    void setStatus(int value) {
        status = value;
    }
}
