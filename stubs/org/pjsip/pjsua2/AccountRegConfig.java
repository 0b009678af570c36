// Stand-in for pjsua2's AccountRegConfig, written from its callers in com.syranix.sip (not from pjsip): an account's registration settings.
package org.pjsip.pjsua2;

public class AccountRegConfig {
    private String registrarUri = "";
    private long retryIntervalSec = 300;

    String getRegistrarUri() {
        return registrarUri;
    }

    public void setRegistrarUri(String value) {
        registrarUri = value;
    }

    long getRetryIntervalSec() {
        return retryIntervalSec;
    }

    public void setRetryIntervalSec(long value) {
        retryIntervalSec = value;
    }
}
