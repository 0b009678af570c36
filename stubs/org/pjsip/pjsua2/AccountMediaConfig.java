// Stand-in for pjsua2's AccountMediaConfig, written from its callers in com.syranix.sip (not from pjsip): an account's media settings, kept as given.
package org.pjsip.pjsua2;

public class AccountMediaConfig {
    private boolean lockCodecEnabled = true;
    private boolean srtpSecureSignaling;
    private int srtpUse;
    private int ipv6Use;

    public boolean getLockCodecEnabled() {
        return lockCodecEnabled;
    }

    void setLockCodecEnabled(boolean value) {
        lockCodecEnabled = value;
    }

    public boolean getSrtpSecureSignaling() {
        return srtpSecureSignaling;
    }

    void setSrtpSecureSignaling(boolean value) {
        srtpSecureSignaling = value;
    }

    public int getSrtpUse() {
        return srtpUse;
    }

    void setSrtpUse(int value) {
        srtpUse = value;
    }

    public int getIpv6Use() {
        return ipv6Use;
    }

    public void setIpv6Use(int value) {
        ipv6Use = value;
    }
}
