/*
 * Stores one contacts account for Realm, keyed by a long id. It holds a name, a type, an optional
 * auth token and auth state, visibility and enabled flags, and a last sync value. Contacts refer
 * to it through RealmContact's contactsAccount link.
 */
package center.call.realmmodels;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class RealmContactsAccount extends RealmObject {

    @PrimaryKey private long id;
    @Required private String accountName;
    @Required private String type;
    private String authToken;
    private String authState;
    @Required private Boolean isVisible;
    @Required private Boolean enabled;
    @Required private Long lastSyncDate;

    public RealmContactsAccount() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Boolean getVisible() {
        return isVisible;
    }

    public void setVisible(Boolean visible) {
        isVisible = visible;
    }

    public String getAuthState() {
        return authState;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public Boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Long getLastSyncDate() {
        return lastSyncDate;
    }

    public void setLastSyncDate(Long lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }
}
