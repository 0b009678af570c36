// Stand-in for pjsua2's AuthCredInfo, written from its callers in com.syranix.sip (not from pjsip): one credential.
package org.pjsip.pjsua2;

public class AuthCredInfo {
    private final String scheme;
    private final String realm;
    private final String username;
    private final int dataType;
    private final String data;

    /** dataType 0: data is the plain-text password. */
    public AuthCredInfo(String scheme, String realm, String username, int dataType, String data) {
        this.scheme = scheme;
        this.realm = realm;
        this.username = username;
        this.dataType = dataType;
        this.data = data;
    }

    String getUsername() {
        return username;
    }

    String getData() {
        return data;
    }
}
