// Stand-in for pjsua2's LogEntry, written from its callers in com.syranix.sip (not from pjsip): one log line given to LogWriter.write.
package org.pjsip.pjsua2;

public class LogEntry {
    private int level;
    private String msg = "";

    public int getLevel() {
        return level;
    }

    void setLevel(int value) {
        level = value;
    }

    public String getMsg() {
        return msg;
    }

    void setMsg(String value) {
        msg = value;
    }
}
