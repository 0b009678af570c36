/*
 * Realm-persisted SIP line configuration, keyed by a long id: account credentials, host, port and
 * protocol, display and from names, a proxy address, an integer priority and a set of boolean
 * flags. The class only holds data, and the setters store whatever they are given without
 * validation. The only derived value is the default protocol, which is taken from the
 * NetworkProtocol enum and stored as its name string.
 */
package center.call.realmmodels;

import center.call.domain.model.NetworkProtocol;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class RealmSipLine extends RealmObject {

    @PrimaryKey
    private long id;
    @Required
    private String username;
    @Required
    private String host;
    private String port;
    @Required
    private String password;
    @Required
    private String protocol;
    @Required
    private String instanceId;
    @Required
    private Integer sipAccountId;
    @Required
    private String name;
    @Required
    private String displayName;
    @Required
    private String fromDisplayName;
    @Required
    private String fromUserName;
    @Required
    private String sipProxyAddress;
    private boolean enabled;
    private int priority;
    private boolean proxyEnabled;
    private boolean isDefault;
    private boolean keepData;
    private boolean disabledByUser;
    private boolean isContactMethod;

    //region Constructor

    public RealmSipLine() {
        // Every @Required field gets a non-null starting value here, "" for the strings and 0 for
        // sipAccountId, so a freshly built line already meets the schema's non-null rules before
        // any setter runs.
        id = 0L;
        host = "";
        username = "";
        password = "";
        // The field is a String, so the enum constant is stored by its name; with the default this
        // is "UDP", and turning the value back into a NetworkProtocol needs the exact constant
        // name.
        protocol = NetworkProtocol.UDP.name();
        instanceId = "";
        sipAccountId = 0;
        name = "";
        displayName = "";
        fromUserName = "";
        fromDisplayName = "";
        sipProxyAddress = "";
        enabled = false;
        priority = 0;
        proxyEnabled = false;
        isDefault = false;
        keepData = false;
        disabledByUser = false;
        isContactMethod = false;
    }



    //endregion

    //region getters

    public long getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getHost() {
        return host;
    }

    public String getPort() {
        return port;
    }

    public String getPassword() {
        return password;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public Integer getSipAccountId() {
        return sipAccountId;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getPriority() {
        return priority;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public String getFromDisplayName() {
        return fromDisplayName;
    }

    public String getSipProxyAddress() {
        return sipProxyAddress;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isKeepData() {
        return keepData;
    }

    public boolean isProxyEnabled() {
        return proxyEnabled;
    }

    public boolean isDisabledByUser() {
        return disabledByUser;
    }

    public boolean isContactMethod() {
        return isContactMethod;
    }

    //endregion

    //region setters

    public void setId(long id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Takes any string without checking it against NetworkProtocol, so a value that is not a
     * constant name is stored exactly as given.
     */
    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSipAccountId(Integer sipAccountId) {
        this.sipAccountId = sipAccountId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public void setFromDisplayName(String fromDisplayName) {
        this.fromDisplayName = fromDisplayName;
    }

    public void setSipProxyAddress(String sipProxyAddress) {
        this.sipProxyAddress = sipProxyAddress;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setKeepData(boolean keepData) {
        this.keepData = keepData;
    }

    public void setProxyEnabled(boolean proxyEnabled) {
        this.proxyEnabled = proxyEnabled;
    }

    public void setDisabledByUser(boolean disabledByUser) {
        this.disabledByUser = disabledByUser;
    }

    public void setContactMethod(boolean contactMethod) {
        isContactMethod = contactMethod;
    }

    //endregion
}
