// Stand-in for pjsua2's CodecInfo, written from its callers in com.syranix.sip (not from pjsip): one codec with its priority.
package org.pjsip.pjsua2;

public class CodecInfo {
    private String codecId = "";
    private short priority;

    public String getCodecId() {
        return codecId;
    }

    void setCodecId(String value) {
        codecId = value;
    }

    public short getPriority() {
        return priority;
    }

    void setPriority(short value) {
        priority = value;
    }
}
