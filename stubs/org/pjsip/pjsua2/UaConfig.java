// Stand-in for pjsua2's UaConfig, written from its callers in com.syranix.sip (not from pjsip): user-agent settings, kept as given.
package org.pjsip.pjsua2;

/**
 * Stores the settings as plain fields; its getters are package-private, unlike pjsua2's public
 * ones.
 */
public class UaConfig {
    private StringVector nameserver = new StringVector();
    private int threadCnt = 1;
    private boolean mainThreadOnly;
    private String userAgent = "";
    private int maxCalls = 4;

    StringVector getNameserver() {
        return nameserver;
    }

    public void setNameserver(StringVector value) {
        nameserver = value;
    }

    int getThreadCnt() {
        return threadCnt;
    }

    public void setThreadCnt(int value) {
        threadCnt = value;
    }

    boolean getMainThreadOnly() {
        return mainThreadOnly;
    }

    public void setMainThreadOnly(boolean value) {
        mainThreadOnly = value;
    }

    String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String value) {
        userAgent = value;
    }

    int getMaxCalls() {
        return maxCalls;
    }

    public void setMaxCalls(int value) {
        maxCalls = value;
    }
}
