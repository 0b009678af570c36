/*
 * Holds the settings for one SIP account registration (credentials, server domain and port,
 * transport choice, caller identity, proxy and lastIpVer) and serves as its IAccountIdentity.
 * Identity comparison goes through AccountIdentityEqualHelper, which uses instanceId when both
 * sides have one and getParametersString otherwise. Every field except useTcp can be changed
 * through a setter.
 */
package com.syranix.sip.model;

import com.syranix.sip.behavior.IAccountIdentity;
import com.syranix.sip.wrapper.pjsip.AccountIdentityEqualHelper;
import com.syranix.sip.wrapper.pjsip.InetAddressValidator;

public class SipAccount implements IAccountIdentity{

    private String usernameId;
    private String username;
    private String password;
    private String domain;
    /**
     * An Integer rather than int, so the port can be null.
     */
    private Integer port;
    private String instanceId;
    private boolean useTcp;
    private String fromUsername;
    private String fromDisplayName;
    private String sipProxyAddress;
    private String lastIpVer;

    /**
     * Leaves lastIpVer null; the second constructor sets all eleven fields.
     */
    public SipAccount(String usernameId,
                      String username,
                      String password,
                      String domain,
                      Integer port,
                      String instanceId,
                      boolean useTcp,
                      String fromUsername,
                      String fromDisplayName,
                      String sipProxyAddress) {
        this.usernameId = usernameId;
        this.username = username;
        this.password = password;
        this.domain = domain;
        this.port = port;
        this.instanceId = instanceId;
        this.useTcp = useTcp;
        this.fromUsername = fromUsername;
        this.fromDisplayName = fromDisplayName;
        this.sipProxyAddress = sipProxyAddress;
    }

    public String getUsernameId() {
        return usernameId;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getDomain() {
        return domain;
    }

    public Integer getPort() {
        return port;
    }

    public void setDomain(String newDomain) {
        domain = newDomain;
    }

    public void setPort(Integer newPort) {
        port = newPort;
    }

    public void setInstanceId(String newInstanceId) {
        instanceId = newInstanceId;
    }

    public boolean getUseTcp() {
        return useTcp;
    }

    public String getFromUsername() {
        return fromUsername;
    }

    public String getFromDisplayName() {
        return fromDisplayName;
    }

    public String getSipProxyAddress() {
        return sipProxyAddress;
    }

    public void setFromDisplayName(String fromDisplayName) {
        this.fromDisplayName = fromDisplayName;
    }

    public void setFromUsername(String fromUsername) {
        this.fromUsername = fromUsername;
    }

    public void setProxy(String newProxy) {
        sipProxyAddress = newProxy;
    }

    @Override
    public String toString() {
        // Prints every field except password, and shows lastIpVer under the label sipIpVersion;
        // null fields appear as null.
        return "SipAccount{" +
                "usernameId='" + usernameId + '\'' +
                ", username='" + username + '\'' +
                ", domain='" + domain + '\'' +
                ", port=" + port +
                ", instanceId='" + instanceId + '\'' +
                ", useTcp=" + useTcp +
                ", fromUsername='" + fromUsername + '\'' +
                ", fromDisplayName='" + fromDisplayName + '\'' +
                ", sipProxyAddress='" + sipProxyAddress + '\'' +
                ", sipIpVersion='" + lastIpVer + '\'' +
                '}';
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsernameId(String usernameId) {
        this.usernameId = usernameId;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getName() {
        return username;
    }

    /**
     * Compares only the two arguments, not the receiver; a null argument makes the helper throw
     * NullPointerException.
     */
    public boolean equals(IAccountIdentity a, IAccountIdentity b) {
        return AccountIdentityEqualHelper.isAccountIdentitiesEquals(a, b);
    }

    @Override
    public String getParametersString() {
        // Joined with no separators: username 1001, password pw, domain host and port 5060 give
        // 1001pwhost5060, and a null port adds the text null.
        return username+password+domain+port;
    }

    public SipAccount(String usernameId,
                      String username,
                      String password,
                      String domain,
                      Integer port,
                      String instanceId,
                      boolean useTcp,
                      String fromUsername,
                      String fromDisplayName,
                      String sipProxyAddress,
                      String lastIpVer
    ) {
        this.usernameId = usernameId;
        this.username = username;
        this.password = password;
        this.domain = domain;
        this.port = port;
        this.instanceId = instanceId;
        this.useTcp = useTcp;
        this.fromUsername = fromUsername;
        this.fromDisplayName = fromDisplayName;
        this.sipProxyAddress = sipProxyAddress;
        this.lastIpVer = lastIpVer;
    }

    public String getNormalizedDomain() {
        // An IPv6 literal such as ::1 becomes [::1], the bracketed form SIP URIs use; anything the
        // validator does not classify as IPv6 is returned unchanged.
        return InetAddressValidator.isIpv6Address(domain) ? String.format("[%s]", domain) : domain;
    }

    public String getLastIpVer() {
        return lastIpVer;
    }

    public void setLastIpVer(String lastIpVer) {
        this.lastIpVer = lastIpVer;
    }
}
