// Stand-in for pjsua2's AccountIpChangeConfig, written from its callers in com.syranix.sip (not from pjsip): what an account does on an IP change, kept as given.
package org.pjsip.pjsua2;

public class AccountIpChangeConfig {
    private boolean hangupCalls;
    private boolean shutdownTp = true;

    boolean getHangupCalls() {
        return hangupCalls;
    }

    public void setHangupCalls(boolean value) {
        hangupCalls = value;
    }

    boolean getShutdownTp() {
        return shutdownTp;
    }

    public void setShutdownTp(boolean value) {
        shutdownTp = value;
    }
}
