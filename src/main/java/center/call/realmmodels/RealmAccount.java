/*
 * Stores one account record in a Realm database. Each record has a long primary key, device and
 * person names, a UUID, an optional image and timestamp, lists of calls and notes, and flags for
 * do-not-disturb, call forwarding, recording, data keeping and contact method. The public getters
 * and setters never touch the fields directly. Each delegates to a realmGet$ or realmSet$ method,
 * which a Realm-generated proxy subclass overrides to read and write the stored row, while a plain
 * unmanaged instance just uses the fields.
 */
package center.call.realmmodels;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.center_call_realmmodels_RealmAccountRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmAccount extends RealmObject implements center_call_realmmodels_RealmAccountRealmProxyInterface {
    /**
     * Primary key: Realm allows only one stored account per id value, and nothing here generates
     * it, so the caller must assign it with setId.
     */
    @PrimaryKey
    private long id;
    @Required
    private String deviceName;
    /**
     * Boxed Long, so the timestamp can be absent (null), unlike the primitive flags below, which
     * default to false.
     */
    private Long timestamp;
    /**
     * Lists of related calls and notes; on an unmanaged instance they stay null until setCalls or
     * setNotes is called, because the constructor does not create them.
     */
    private RealmList<RealmCall> calls;
    private RealmList<RealmNote> notes;
    @Required
    private String personName;
    private String image;
    private boolean isDND;
    private boolean isSmartDnd;
    private boolean autoForwardingEnabled;
    @Required
    private String autoForwardingNumber;
    private boolean recordCallEnabled;
    private boolean keepData;
    private boolean isContactMethodEnabled;
    @Required
    private String uuid;

    /**
     * Runs for both plain and proxy instances: the instanceof check lets a Realm proxy bind its
     * object context before any realmSet$ call, so the defaults below reach the proxy's overridden
     * setters instead of only the bare fields.
     */
    public RealmAccount() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Empty strings rather than null keep the @Required constraints satisfied; deviceName,
        // personName, autoForwardingNumber and uuid all stay empty until real values are set.
        this.realmSet$deviceName("");
        this.realmSet$personName("");
        this.realmSet$autoForwardingNumber("");
        this.realmSet$uuid("");
    }

    public String getAutoForwardingNumber() {
        return this.realmGet$autoForwardingNumber();
    }

    /**
     * The raw RealmList from realmGet$calls is returned as RealmList<RealmCall> through an
     * unchecked conversion; getNotes does the same for RealmNote.
     */
    public RealmList<RealmCall> getCalls() {
        return this.realmGet$calls();
    }

    public String getDeviceName() {
        return this.realmGet$deviceName();
    }

    public long getId() {
        return this.realmGet$id();
    }

    public String getImage() {
        return this.realmGet$image();
    }

    /**
     * This getter keeps the Is prefix of its field, while isDND and isSmartDnd read the fields of
     * the same names and their setters drop the prefix (setDND, setSmartDnd).
     */
    public boolean getIsContactMethodEnabled() {
        return this.realmGet$isContactMethodEnabled();
    }

    public RealmList<RealmNote> getNotes() {
        return this.realmGet$notes();
    }

    public String getPersonName() {
        return this.realmGet$personName();
    }

    public Long getTimestamp() {
        return this.realmGet$timestamp();
    }

    public String getUuid() {
        return this.realmGet$uuid();
    }

    public boolean isAutoForwardingEnabled() {
        return this.realmGet$autoForwardingEnabled();
    }

    public boolean isDND() {
        return this.realmGet$isDND();
    }

    public boolean isKeepData() {
        return this.realmGet$keepData();
    }

    public boolean isRecordCallEnabled() {
        return this.realmGet$recordCallEnabled();
    }

    public boolean isSmartDnd() {
        return this.realmGet$isSmartDnd();
    }

    public void setAutoForwardingEnabled(boolean autoForwardingEnabled) {
        this.realmSet$autoForwardingEnabled(autoForwardingEnabled);
    }

    public void setAutoForwardingNumber(String autoForwardingNumber) {
        this.realmSet$autoForwardingNumber(autoForwardingNumber);
    }

    public void setCalls(RealmList<RealmCall> calls) {
        this.realmSet$calls(calls);
    }

    /**
     * Writes the isDND field through realmSet$isDND, whatever the parameter is called.
     */
    public void setDND(boolean DND) {
        this.realmSet$isDND(DND);
    }

    public void setDeviceName(String deviceName) {
        this.realmSet$deviceName(deviceName);
    }

    public void setId(long id) {
        this.realmSet$id(id);
    }

    public void setImage(String image) {
        this.realmSet$image(image);
    }

    public void setIsContactMethodEnabled(boolean enabled) {
        this.realmSet$isContactMethodEnabled(enabled);
    }

    public void setKeepData(boolean keepData) {
        this.realmSet$keepData(keepData);
    }

    public void setNotes(RealmList<RealmNote> notes) {
        this.realmSet$notes(notes);
    }

    public void setPersonName(String personName) {
        this.realmSet$personName(personName);
    }

    public void setRecordCallEnabled(boolean recordCallEnabled) {
        this.realmSet$recordCallEnabled(recordCallEnabled);
    }

    public void setSmartDnd(boolean smartDnd) {
        this.realmSet$isSmartDnd(smartDnd);
    }

    public void setTimestamp(Long timestamp) {
        this.realmSet$timestamp(timestamp);
    }

    public void setUuid(String uuid) {
        this.realmSet$uuid(uuid);
    }

    /**
     * The realmGet$/realmSet$ pairs below are the only code that touches the fields directly; they
     * carry no logic and exist as the override points for Realm's proxy.
     */
    @Override
    public boolean realmGet$autoForwardingEnabled() {
        return this.autoForwardingEnabled;
    }

    @Override
    public String realmGet$autoForwardingNumber() {
        return this.autoForwardingNumber;
    }

    @Override
    public RealmList realmGet$calls() {
        return this.calls;
    }

    @Override
    public String realmGet$deviceName() {
        return this.deviceName;
    }

    @Override
    public long realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$image() {
        return this.image;
    }

    @Override
    public boolean realmGet$isContactMethodEnabled() {
        return this.isContactMethodEnabled;
    }

    @Override
    public boolean realmGet$isDND() {
        return this.isDND;
    }

    @Override
    public boolean realmGet$isSmartDnd() {
        return this.isSmartDnd;
    }

    @Override
    public boolean realmGet$keepData() {
        return this.keepData;
    }

    @Override
    public RealmList realmGet$notes() {
        return this.notes;
    }

    @Override
    public String realmGet$personName() {
        return this.personName;
    }

    @Override
    public boolean realmGet$recordCallEnabled() {
        return this.recordCallEnabled;
    }

    @Override
    public Long realmGet$timestamp() {
        return this.timestamp;
    }

    @Override
    public String realmGet$uuid() {
        return this.uuid;
    }

    @Override
    public void realmSet$autoForwardingEnabled(boolean value) {
        this.autoForwardingEnabled = value;
    }

    @Override
    public void realmSet$autoForwardingNumber(String value) {
        this.autoForwardingNumber = value;
    }

    /**
     * On an unmanaged instance this stores the given list reference as it is; no copy is made
     * here.
     */
    @Override
    public void realmSet$calls(RealmList value) {
        this.calls = value;
    }

    @Override
    public void realmSet$deviceName(String value) {
        this.deviceName = value;
    }

    @Override
    public void realmSet$id(long value) {
        this.id = value;
    }

    @Override
    public void realmSet$image(String value) {
        this.image = value;
    }

    @Override
    public void realmSet$isContactMethodEnabled(boolean value) {
        this.isContactMethodEnabled = value;
    }

    @Override
    public void realmSet$isDND(boolean value) {
        this.isDND = value;
    }

    @Override
    public void realmSet$isSmartDnd(boolean value) {
        this.isSmartDnd = value;
    }

    @Override
    public void realmSet$keepData(boolean value) {
        this.keepData = value;
    }

    @Override
    public void realmSet$notes(RealmList value) {
        this.notes = value;
    }

    @Override
    public void realmSet$personName(String value) {
        this.personName = value;
    }

    @Override
    public void realmSet$recordCallEnabled(boolean value) {
        this.recordCallEnabled = value;
    }

    /**
     * Accepts null, which marks the timestamp as absent.
     */
    @Override
    public void realmSet$timestamp(Long value) {
        this.timestamp = value;
    }

    @Override
    public void realmSet$uuid(String value) {
        this.uuid = value;
    }
}
