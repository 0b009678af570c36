/*
 * Stores one call record in Realm. Each record has an int primary key, a required call id string,
 * the remote number and name, and type and state codes. It also holds timing values (start,
 * duration, last pause and conversation start), a recording file path and recording flags, SIP ids
 * for base, call, account and line, a queue name and an optional conference id. Every public
 * getter and setter delegates to a realmGet$ or realmSet$ method, which reads or writes the field
 * on an unmanaged instance and is overridden on a Realm proxy to reach the stored row. Most values
 * are boxed so they can be null when unknown; only id and isViewed are primitives.
 */
package center.call.realmmodels;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.center_call_realmmodels_RealmCallRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RealmCall extends RealmObject implements center_call_realmmodels_RealmCallRealmProxyInterface {
    @PrimaryKey
    @Index
    private int id;
    /**
     * Required, so Realm never lets it be null; the constructor starts it as an empty string.
     */
    @Required
    private String callIdString;
    private String number;
    private String name;
    /**
     * callType, state and lastPauseState are plain Integer codes with no range check here; null
     * means not set.
     */
    private Integer callType;
    private Long startTime;
    private Long duration;
    private Long lastPauseTime;
    private Integer lastPauseState;
    private Integer state;
    private Integer contactID;
    private String recordFile;
    private Integer sipBaseId;
    /**
     * Indexed, so Realm queries that look a call up by sipCallId can use the index; the value
     * stays nullable.
     */
    @Index
    private Integer sipCallId;
    private Integer sipAccountId;
    /**
     * Required like callIdString, and likewise defaulted to an empty string.
     */
    @Required
    private String sipAccountName;
    private Long sipLineId;
    /**
     * Primitive, so a new unmanaged call starts as not viewed (false) and can never be null.
     */
    private boolean isViewed;
    /**
     * Boxed Boolean: the constructor sets FALSE, but setBlocked accepts null, so isBlocked() may
     * return null and callers that unbox it must check for null first.
     */
    private Boolean isBlocked;
    /**
     * No default is set, so isRecordingNow stays null until a value is written.
     */
    private Boolean isRecordingNow;
    private String queueName;
    private Integer conferenceId;
    private Long conversationStartTime;

    /**
     * Once a proxy has bound its context, the defaults are written through realmSet$, so a proxy's
     * overridden setters receive them too.
     */
    public RealmCall() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Empty strings keep the two @Required fields non-null from the start.
        this.realmSet$callIdString("");
        this.realmSet$sipAccountName("");
        // lastPauseTime starts at 0 rather than null, unlike startTime and duration, which stay
        // null until set.
        this.realmSet$lastPauseTime(0L);
        this.realmSet$isBlocked(Boolean.FALSE);
    }

    public String getCallIdString() {
        return realmGet$callIdString();
    }

    public Integer getCallType() {
        return realmGet$callType();
    }

    public Integer getConferenceId() {
        return realmGet$conferenceId();
    }

    public Integer getContactID() {
        return realmGet$contactID();
    }

    public Long getConversationStartTime() {
        return realmGet$conversationStartTime();
    }

    public Long getDuration() {
        return realmGet$duration();
    }

    public int getId() {
        return realmGet$id();
    }

    public Boolean getIsRecordingNow() {
        return realmGet$isRecordingNow();
    }

    public Integer getLastPauseState() {
        return realmGet$lastPauseState();
    }

    public Long getLastPauseTime() {
        return realmGet$lastPauseTime();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getNumber() {
        return realmGet$number();
    }

    public String getQueueName() {
        return realmGet$queueName();
    }

    public String getRecordFile() {
        return realmGet$recordFile();
    }

    public Integer getSipAccountId() {
        return realmGet$sipAccountId();
    }

    public String getSipAccountName() {
        return realmGet$sipAccountName();
    }

    public Integer getSipBaseId() {
        return realmGet$sipBaseId();
    }

    public Integer getSipCallId() {
        return realmGet$sipCallId();
    }

    public Long getSipLineId() {
        return realmGet$sipLineId();
    }

    public Long getStartTime() {
        return realmGet$startTime();
    }

    public Integer getState() {
        return realmGet$state();
    }

    /**
     * Returns the boxed value as stored; since the constructor starts it at FALSE, a null here
     * means null was written later through setBlocked or realmSet$isBlocked.
     */
    public Boolean isBlocked() {
        return realmGet$isBlocked();
    }

    /**
     * The getter is isViewed while the setter is setViewed; both work on the isViewed field.
     */
    public boolean isViewed() {
        return realmGet$isViewed();
    }

    public void setBlocked(Boolean blocked) {
        this.realmSet$isBlocked(blocked);
    }

    public void setCallIdString(String callIdString) {
        this.realmSet$callIdString(callIdString);
    }

    public void setCallType(Integer callType) {
        this.realmSet$callType(callType);
    }

    public void setConferenceId(Integer conferenceId) {
        this.realmSet$conferenceId(conferenceId);
    }

    public void setContactID(Integer contactID) {
        this.realmSet$contactID(contactID);
    }

    public void setConversationStartTime(Long conversationStartTime) {
        this.realmSet$conversationStartTime(conversationStartTime);
    }

    public void setDuration(Long duration) {
        this.realmSet$duration(duration);
    }

    public void setId(int id) {
        this.realmSet$id(id);
    }

    public void setIsRecordingNow(Boolean value) {
        this.realmSet$isRecordingNow(value);
    }

    public void setLastPauseState(Integer lastPauseState) {
        this.realmSet$lastPauseState(lastPauseState);
    }

    public void setLastPauseTime(Long lastPauseTime) {
        this.realmSet$lastPauseTime(lastPauseTime);
    }

    public void setName(String name) {
        this.realmSet$name(name);
    }

    public void setNumber(String number) {
        this.realmSet$number(number);
    }

    public void setQueueName(String queueName) {
        this.realmSet$queueName(queueName);
    }

    public void setRecordFile(String recordFile) {
        this.realmSet$recordFile(recordFile);
    }

    public void setSipAccountId(Integer sipAccountId) {
        this.realmSet$sipAccountId(sipAccountId);
    }

    public void setSipAccountName(String sipAccountName) {
        this.realmSet$sipAccountName(sipAccountName);
    }

    /**
     * The parameter baseID is stored in the sipBaseId field.
     */
    public void setSipBaseId(Integer baseID) {
        this.realmSet$sipBaseId(baseID);
    }

    public void setSipCallId(Integer sipCallId) {
        this.realmSet$sipCallId(sipCallId);
    }

    public void setSipLineId(Long sipLineId) {
        this.realmSet$sipLineId(sipLineId);
    }

    public void setStartTime(Long startTime) {
        this.realmSet$startTime(startTime);
    }

    public void setState(Integer state) {
        this.realmSet$state(state);
    }

    public void setViewed(boolean isViewed) {
        this.realmSet$isViewed(isViewed);
    }

    /**
     * From here on the realmGet$/realmSet$ methods are plain field access; they exist as the
     * override points for Realm's generated proxy.
     */
    @Override
    public String realmGet$callIdString() {
        return this.callIdString;
    }

    @Override
    public Integer realmGet$callType() {
        return this.callType;
    }

    @Override
    public Integer realmGet$conferenceId() {
        return this.conferenceId;
    }

    @Override
    public Integer realmGet$contactID() {
        return this.contactID;
    }

    @Override
    public Long realmGet$conversationStartTime() {
        return this.conversationStartTime;
    }

    @Override
    public Long realmGet$duration() {
        return this.duration;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public Boolean realmGet$isBlocked() {
        return this.isBlocked;
    }

    @Override
    public Boolean realmGet$isRecordingNow() {
        return this.isRecordingNow;
    }

    @Override
    public boolean realmGet$isViewed() {
        return this.isViewed;
    }

    @Override
    public Integer realmGet$lastPauseState() {
        return this.lastPauseState;
    }

    @Override
    public Long realmGet$lastPauseTime() {
        return this.lastPauseTime;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public String realmGet$number() {
        return this.number;
    }

    @Override
    public String realmGet$queueName() {
        return this.queueName;
    }

    @Override
    public String realmGet$recordFile() {
        return this.recordFile;
    }

    @Override
    public Integer realmGet$sipAccountId() {
        return this.sipAccountId;
    }

    @Override
    public String realmGet$sipAccountName() {
        return this.sipAccountName;
    }

    @Override
    public Integer realmGet$sipBaseId() {
        return this.sipBaseId;
    }

    @Override
    public Integer realmGet$sipCallId() {
        return this.sipCallId;
    }

    @Override
    public Long realmGet$sipLineId() {
        return this.sipLineId;
    }

    @Override
    public Long realmGet$startTime() {
        return this.startTime;
    }

    @Override
    public Integer realmGet$state() {
        return this.state;
    }

    @Override
    public void realmSet$callIdString(String value) {
        this.callIdString = value;
    }

    @Override
    public void realmSet$callType(Integer value) {
        this.callType = value;
    }

    @Override
    public void realmSet$conferenceId(Integer value) {
        this.conferenceId = value;
    }

    @Override
    public void realmSet$contactID(Integer value) {
        this.contactID = value;
    }

    @Override
    public void realmSet$conversationStartTime(Long value) {
        this.conversationStartTime = value;
    }

    @Override
    public void realmSet$duration(Long value) {
        this.duration = value;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    /**
     * No null check: passing null replaces the FALSE default set by the constructor.
     */
    @Override
    public void realmSet$isBlocked(Boolean value) {
        this.isBlocked = value;
    }

    @Override
    public void realmSet$isRecordingNow(Boolean value) {
        this.isRecordingNow = value;
    }

    @Override
    public void realmSet$isViewed(boolean value) {
        this.isViewed = value;
    }

    @Override
    public void realmSet$lastPauseState(Integer value) {
        this.lastPauseState = value;
    }

    /**
     * Accepts null, which replaces the 0 default.
     */
    @Override
    public void realmSet$lastPauseTime(Long value) {
        this.lastPauseTime = value;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public void realmSet$number(String value) {
        this.number = value;
    }

    @Override
    public void realmSet$queueName(String value) {
        this.queueName = value;
    }

    @Override
    public void realmSet$recordFile(String value) {
        this.recordFile = value;
    }

    @Override
    public void realmSet$sipAccountId(Integer value) {
        this.sipAccountId = value;
    }

    @Override
    public void realmSet$sipAccountName(String value) {
        this.sipAccountName = value;
    }

    @Override
    public void realmSet$sipBaseId(Integer value) {
        this.sipBaseId = value;
    }

    @Override
    public void realmSet$sipCallId(Integer value) {
        this.sipCallId = value;
    }

    @Override
    public void realmSet$sipLineId(Long value) {
        this.sipLineId = value;
    }

    @Override
    public void realmSet$startTime(Long value) {
        this.startTime = value;
    }

    @Override
    public void realmSet$state(Integer value) {
        this.state = value;
    }
}
