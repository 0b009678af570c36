// Stand-in for pjsua2's CallInfo, written from its callers in com.syranix.sip (not from pjsip): a copy of a call's state, as Call.getInfo() returns it.
package org.pjsip.pjsua2;

public class CallInfo {
    private int state;
    private String callIdString = "";
    private int lastStatusCode;
    private String lastReason = "";
    private String remoteUri = "";
    private TimeVal totalDuration = new TimeVal();
    private CallMediaInfoVector media = new CallMediaInfoVector();

    public int getState() {
        return state;
    }

    /**
     * Unlike pjsua2's Java binding, where CallInfo's setters are public, this stub keeps every
     * setter package-private, and it holds fewer fields than the binding's CallInfo.
     */
    void setState(int value) {
        state = value;
    }

    public String getCallIdString() {
        return callIdString;
    }

    void setCallIdString(String value) {
        callIdString = value;
    }

    public int getLastStatusCode() {
        return lastStatusCode;
    }

    void setLastStatusCode(int value) {
        lastStatusCode = value;
    }

    public String getLastReason() {
        return lastReason;
    }

    void setLastReason(String value) {
        lastReason = value;
    }

    public String getRemoteUri() {
        return remoteUri;
    }

    void setRemoteUri(String value) {
        remoteUri = value;
    }

    public TimeVal getTotalDuration() {
        return totalDuration;
    }

    void setTotalDuration(TimeVal value) {
        totalDuration = value;
    }

    public CallMediaInfoVector getMedia() {
        return media;
    }

    void setMedia(CallMediaInfoVector value) {
        media = value;
    }
}
