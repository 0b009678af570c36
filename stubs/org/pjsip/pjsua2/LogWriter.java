// Stand-in for pjsua2's LogWriter, written from its callers in com.syranix.sip (not from pjsip): receives the endpoint's log lines.
package org.pjsip.pjsua2;

public abstract class LogWriter {
    public LogWriter() {
    }

    public abstract void write(LogEntry entry);
}
