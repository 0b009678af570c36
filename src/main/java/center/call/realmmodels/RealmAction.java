/*
 * Stores one action record in Realm, keyed by an int id and tied to a call id and a phone number.
 * An action can also point to a contact, both by id and through a linked RealmContact object. It
 * carries display state as well: a visibility flag, a forced-pin flag, an optional circle position
 * and an optional last update time. The public accessors delegate to realmGet$/realmSet$, so a
 * Realm proxy can redirect them to the stored row.
 */
package center.call.realmmodels;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.center_call_realmmodels_RealmActionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmAction extends RealmObject implements center_call_realmmodels_RealmActionRealmProxyInterface {
    @PrimaryKey
    @Index
    private int id;
    private int callId;
    private String number;
    private boolean visible;
    private boolean forcePin;
    /**
     * contactId and contact are kept separately, and setting one never updates the other, so
     * callers must keep the two consistent.
     */
    private Integer contactId;
    /**
     * Boxed Integer, so a missing position is null rather than 0.
     */
    private Integer circlePosition;
    private RealmContact contact;
    private Long lastUpdateTime;

    public RealmAction() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // callId starts at -1 instead of the Java default 0, so an action whose call id was never
        // set can be told apart from one with call id 0.
        this.realmSet$callId(-1);
        // Written through realmSet$ even though false matches the field's default, so on a proxy
        // instance the value also reaches the proxy's setter.
        this.realmSet$forcePin(false);
    }

    public int getCallId() {
        return this.realmGet$callId();
    }

    public Integer getCirclePosition() {
        return this.realmGet$circlePosition();
    }

    public RealmContact getContact() {
        return this.realmGet$contact();
    }

    public Integer getContactId() {
        return this.realmGet$contactId();
    }

    public int getId() {
        return this.realmGet$id();
    }

    public Long getLastUpdateTime() {
        return this.realmGet$lastUpdateTime();
    }

    public String getNumber() {
        return this.realmGet$number();
    }

    public boolean isForcePin() {
        return this.realmGet$forcePin();
    }

    public boolean isVisible() {
        return this.realmGet$visible();
    }

    public void setCallId(int callId) {
        this.realmSet$callId(callId);
    }

    public void setCirclePosition(Integer circlePosition) {
        this.realmSet$circlePosition(circlePosition);
    }

    /**
     * Links a RealmContact object only; contactId is left as it was.
     */
    public void setContact(RealmContact contact) {
        this.realmSet$contact(contact);
    }

    public void setContactId(Integer contactId) {
        this.realmSet$contactId(contactId);
    }

    public void setForcePin(boolean forcePin) {
        this.realmSet$forcePin(forcePin);
    }

    public void setId(int id) {
        this.realmSet$id(id);
    }

    /**
     * Accepts null to clear the last update time.
     */
    public void setLastUpdateTime(Long lastUpdateTime) {
        this.realmSet$lastUpdateTime(lastUpdateTime);
    }

    public void setNumber(String number) {
        this.realmSet$number(number);
    }

    public void setVisible(boolean visible) {
        this.realmSet$visible(visible);
    }

    @Override
    public int realmGet$callId() {
        return this.callId;
    }

    @Override
    public Integer realmGet$circlePosition() {
        return this.circlePosition;
    }

    @Override
    public RealmContact realmGet$contact() {
        return this.contact;
    }

    @Override
    public Integer realmGet$contactId() {
        return this.contactId;
    }

    @Override
    public boolean realmGet$forcePin() {
        return this.forcePin;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public Long realmGet$lastUpdateTime() {
        return this.lastUpdateTime;
    }

    @Override
    public String realmGet$number() {
        return this.number;
    }

    @Override
    public boolean realmGet$visible() {
        return this.visible;
    }

    @Override
    public void realmSet$callId(int value) {
        this.callId = value;
    }

    @Override
    public void realmSet$circlePosition(Integer value) {
        this.circlePosition = value;
    }

    @Override
    public void realmSet$contact(RealmContact value) {
        this.contact = value;
    }

    @Override
    public void realmSet$contactId(Integer value) {
        this.contactId = value;
    }

    @Override
    public void realmSet$forcePin(boolean value) {
        this.forcePin = value;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public void realmSet$lastUpdateTime(Long value) {
        this.lastUpdateTime = value;
    }

    @Override
    public void realmSet$number(String value) {
        this.number = value;
    }

    @Override
    public void realmSet$visible(boolean value) {
        this.visible = value;
    }
}
