/*
 * Stores the caller details for one call notification in Realm: a string call id as the key, plus
 * the caller's user and display name. All three fields are @Required, so the constructor seeds
 * them with empty strings, and every accessor goes through realmGet$/realmSet$ so a Realm proxy
 * can redirect it to the stored row.
 */
package center.call.realmmodels;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.center_call_realmmodels_RealmCallNotificationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmCallNotification extends RealmObject implements center_call_realmmodels_RealmCallNotificationRealmProxyInterface {
    /**
     * String primary key, required and so never null in Realm; callers set it with setCallId, and
     * two notifications cannot both be stored under the same call id.
     */
    @PrimaryKey
    @Required
    private String callId;
    @Required
    private String fromUser;
    @Required
    private String fromDisplayName;

    public RealmCallNotification() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$callId("");
        this.realmSet$fromUser("");
        this.realmSet$fromDisplayName("");
    }

    public String getCallId() {
        return this.realmGet$callId();
    }

    public String getFromDisplayName() {
        return this.realmGet$fromDisplayName();
    }

    public String getFromUser() {
        return this.realmGet$fromUser();
    }

    public void setCallId(String callId) {
        this.realmSet$callId(callId);
    }

    public void setFromDisplayName(String fromDisplayName) {
        this.realmSet$fromDisplayName(fromDisplayName);
    }

    public void setFromUser(String fromUser) {
        this.realmSet$fromUser(fromUser);
    }

    @Override
    public String realmGet$callId() {
        return this.callId;
    }

    @Override
    public String realmGet$fromDisplayName() {
        return this.fromDisplayName;
    }

    @Override
    public String realmGet$fromUser() {
        return this.fromUser;
    }

    @Override
    public void realmSet$callId(String value) {
        this.callId = value;
    }

    @Override
    public void realmSet$fromDisplayName(String value) {
        this.fromDisplayName = value;
    }

    @Override
    public void realmSet$fromUser(String value) {
        this.fromUser = value;
    }
}
