/*
 * Describes a stored contact for Realm: identity fields, display texts, a colour, a blocked flag,
 * a category id, a link to a contacts account, and lists of phone numbers, calls and notes. The
 * constructor fills every @Required text with an empty string and the blocked flag with false,
 * because Realm refuses null in those columns. The primary key id is not set and starts at 0.
 */
package center.call.realmmodels;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class RealmContact extends RealmObject {

    /**
     * Callers must assign a distinct id before storing, because two contacts left at the default 0
     * would share one primary key, which Realm does not allow.
     */
    @PrimaryKey @Index private int id;
    @Index private String outerId;
    private long defaultSipLineId;
    private Integer color;
    /**
     * The phoneNumbers, calls and notes lists are not created in the constructor, so on a new
     * unmanaged instance their getters return null until a list is set.
     */
    private RealmList<RealmPhoneNumber> phoneNumbers;
    @Required private String name;
    @Required private String companyName;
    @Required private String department;
    @Required private String position;
    @Required private String photoUri;
    @Required private String note;
    private RealmList<RealmCall> calls;
    private RealmList<RealmNote> notes;
    @Required private Boolean isBlocked;
    private int contactCategoryId;
    private RealmContactsAccount contactsAccount;
    private long lastUpdatedTimeStamp;
    private int currentCallId;


    /**
     * currentCallId and defaultSipLineId start at -1, so a fresh contact holds -1 in both rather
     * than Java's default 0. lastUpdatedTimeStamp starts at 0, category id at 0, and color stays
     * null.
     */
    public RealmContact() {
        setName("");
        setCompanyName("");
        setDepartment("");
        setPosition("");
        setPhotoUri("");
        setNote("");
        setBlocked(false);
        setContactCategoryId(0);
        setCurrentCallId(-1);
        setDefaultSipLineId(-1L);
        setLastUpdatedTimeStamp(0);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOuterId() {
        return outerId;
    }

    public void setOuterId(String outerId) {
        this.outerId = outerId;
    }

    public long getDefaultSipLineId() {
        return defaultSipLineId;
    }

    public void setDefaultSipLineId(long defaultSipLineId) {
        this.defaultSipLineId = defaultSipLineId;
    }

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public RealmList<RealmPhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }

    public void setPhoneNumbers(RealmList<RealmPhoneNumber> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public void setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public RealmList<RealmCall> getCalls() {
        return calls;
    }

    public void setCalls(RealmList<RealmCall> calls) {
        this.calls = calls;
    }

    public RealmList<RealmNote> getNotes() {
        return notes;
    }

    public void setNotes(RealmList<RealmNote> notes) {
        this.notes = notes;
    }

    public int getContactCategoryId() {
        return contactCategoryId;
    }

    public void setContactCategoryId(int contactCategoryId) {
        this.contactCategoryId = contactCategoryId;
    }

    public RealmContactsAccount getContactsAccount() {
        return contactsAccount;
    }

    public void setContactsAccount(RealmContactsAccount contactsAccount) {
        this.contactsAccount = contactsAccount;
    }

    public long getLastUpdatedTimeStamp() {
        return lastUpdatedTimeStamp;
    }

    public void setLastUpdatedTimeStamp(long lastUpdatedTimeStamp) {
        this.lastUpdatedTimeStamp = lastUpdatedTimeStamp;
    }

    public int getCurrentCallId() {
        return currentCallId;
    }

    public void setCurrentCallId(int currentCallId) {
        this.currentCallId = currentCallId;
    }

    /**
     * Returns the boxed flag. Unboxing it into a boolean would throw if it were null, which the
     * constructor's default of false avoids for a new instance.
     */
    public Boolean isBlocked() {
        return isBlocked;
    }

    public void setBlocked(Boolean blocked) {
        isBlocked = blocked;
    }
}
