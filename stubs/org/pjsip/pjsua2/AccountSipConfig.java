// Stand-in for pjsua2's AccountSipConfig, written from its callers in com.syranix.sip (not from pjsip): an account's SIP settings: proxies, credentials, transport.
package org.pjsip.pjsua2;

public class AccountSipConfig {
    private StringVector proxies = new StringVector();
    private AuthCredInfoVector authCreds = new AuthCredInfoVector();
    private int transportId = -1;

    StringVector getProxies() {
        return proxies;
    }

    public void setProxies(StringVector value) {
        proxies = value;
    }

    public AuthCredInfoVector getAuthCreds() {
        return authCreds;
    }

    void setAuthCreds(AuthCredInfoVector value) {
        authCreds = value;
    }

    int getTransportId() {
        return transportId;
    }

    public void setTransportId(int value) {
        transportId = value;
    }
}
