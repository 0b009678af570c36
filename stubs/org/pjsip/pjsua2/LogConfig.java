// Stand-in for pjsua2's LogConfig, written from its callers in com.syranix.sip (not from pjsip): log settings; Endpoint writes its log lines to the writer up to the level.
package org.pjsip.pjsua2;

public class LogConfig {
    private int level = 5;
    private int consoleLevel = 4;
    private LogWriter writer;
    private long decor = 0x1ffL;

    int getLevel() {
        return level;
    }

    public void setLevel(int value) {
        level = value;
    }

    int getConsoleLevel() {
        return consoleLevel;
    }

    public void setConsoleLevel(int value) {
        consoleLevel = value;
    }

    LogWriter getWriter() {
        return writer;
    }

    public void setWriter(LogWriter value) {
        writer = value;
    }

    public long getDecor() {
        return decor;
    }

    public void setDecor(long value) {
        decor = value;
    }
}
