/*
 * Realm-persisted record for one phone number: a required number string keyed by a unique integer
 * id, with optional links to a contact id and a device number id, an integer type code and a
 * favorite flag. It has no logic beyond its defaults and plain accessors.
 */
package center.call.realmmodels;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class RealmPhoneNumber extends RealmObject {

    @PrimaryKey
    private int id;

    /**
     * Boxed so it can stay null while no contact id is set; deviceNumberId is boxed the same way.
     */
    private Integer contactId;

    @Required
    private String number;

    private Long deviceNumberId;

    private int phoneNumberType;

    private boolean isFavorite;

    public RealmPhoneNumber() {
        // New records start with id -1 and type 4, so callers must give each record a distinct id
        // before storing it, as two records left at -1 share one primary key.
        id = -1;
        number = "";
        phoneNumberType = 4;
        isFavorite = false;
    }

    public Integer getContactId() {
        return contactId;
    }

    public void setContactId(Integer contactId) {
        this.contactId = contactId;
    }

    public Long getDeviceNumberId() {
        return deviceNumberId;
    }

    public void setDeviceNumberId(Long deviceNumberId) {
        this.deviceNumberId = deviceNumberId;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getPhoneNumberType() {
        return phoneNumberType;
    }

    public void setPhoneNumberType(int phoneNumberType) {
        this.phoneNumberType = phoneNumberType;
    }
}
