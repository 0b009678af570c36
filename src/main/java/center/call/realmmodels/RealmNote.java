/*
 * Stores a note in Realm with its text, a completed flag, a creation value, and the ids of an
 * account and a contact. RealmContact also holds notes through its notes list.
 */
package center.call.realmmodels;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmNote extends RealmObject {

    @PrimaryKey private int id;
    private Integer accountId;
    private Integer contactId;
    private String text;
    private boolean isCompleted;
    private Long createDate;

    /**
     * Assigns nothing: id starts at 0, the completed flag at false, and the boxed ids, text and
     * createDate at null. The caller must set a distinct id before storing.
     */
    public RealmNote() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public Integer getContactId() {
        return contactId;
    }

    public void setContactId(Integer contactId) {
        this.contactId = contactId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }
}
