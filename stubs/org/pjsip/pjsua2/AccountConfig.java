// Stand-in for pjsua2's AccountConfig, written from its callers in com.syranix.sip (not from pjsip): an account's settings.
package org.pjsip.pjsua2;

public class AccountConfig {
    private String idUri = "";
    private AccountNatConfig natConfig = new AccountNatConfig();
    private AccountRegConfig regConfig = new AccountRegConfig();
    private AccountSipConfig sipConfig = new AccountSipConfig();
    private AccountIpChangeConfig ipChangeConfig = new AccountIpChangeConfig();
    private AccountMediaConfig mediaConfig = new AccountMediaConfig();

    /**
     * Unlike pjsua2's Java binding, which makes every getter and setter of AccountConfig public,
     * this stub keeps getIdUri and the nat, reg and sip config setters package-private.
     */
    String getIdUri() {
        return idUri;
    }

    public void setIdUri(String value) {
        idUri = value;
    }

    public AccountNatConfig getNatConfig() {
        return natConfig;
    }

    void setNatConfig(AccountNatConfig value) {
        natConfig = value;
    }

    public AccountRegConfig getRegConfig() {
        return regConfig;
    }

    void setRegConfig(AccountRegConfig value) {
        regConfig = value;
    }

    public AccountSipConfig getSipConfig() {
        return sipConfig;
    }

    void setSipConfig(AccountSipConfig value) {
        sipConfig = value;
    }

    public AccountIpChangeConfig getIpChangeConfig() {
        return ipChangeConfig;
    }

    public void setIpChangeConfig(AccountIpChangeConfig value) {
        ipChangeConfig = value;
    }

    public AccountMediaConfig getMediaConfig() {
        return mediaConfig;
    }

    public void setMediaConfig(AccountMediaConfig value) {
        mediaConfig = value;
    }
}
