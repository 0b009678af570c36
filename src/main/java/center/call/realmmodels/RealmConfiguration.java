/*
 * Holds the app's stored configuration as one Realm row. It keeps a version status saved as an
 * enum name, the last app version, a timestamp, a link to an account, and three lists: SIP lines,
 * dialing rewrite rules and logger settings. The constructor fixes the primary key at 1 and fills
 * in defaults, so each instance built in code points at the same row.
 */
package center.call.realmmodels;

import center.call.domain.entity.VersionStatus;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmConfiguration extends RealmObject {

    @PrimaryKey private long id;
    /**
     * Stored as the name of a VersionStatus constant, so turning it back into the enum needs a
     * string that matches one of its constant names exactly.
     */
    private String versionStatus;
    private String lastAppVersion;
    private RealmList<RealmSipLine> sipLines;
    private RealmAccount account;
    private RealmList<RealmDialingRewriteRule> dialingRewriteRules;
    private RealmList<RealmLoggerConfiguration> loggConfig;
    private Long timestamp;

    /**
     * Every stored instance shares primary key 1, so the table can hold only one configuration
     * row. The three empty lists keep the list getters from returning null on a fresh unmanaged
     * copy, while account, lastAppVersion and timestamp stay null until set.
     */
    public RealmConfiguration() {
        setId(1L);
        setVersionStatus(VersionStatus.UpToDate.name());
        setSipLines(new RealmList<>());
        setDialingRewriteRules(new RealmList<>());
        setLoggConfig(new RealmList<>());
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getVersionStatus() {
        return versionStatus;
    }

    public void setVersionStatus(String versionStatus) {
        this.versionStatus = versionStatus;
    }

    public String getLastAppVersion() {
        return lastAppVersion;
    }

    public void setLastAppVersion(String lastAppVersion) {
        this.lastAppVersion = lastAppVersion;
    }

    public RealmList<RealmSipLine> getSipLines() {
        return sipLines;
    }

    public void setSipLines(RealmList<RealmSipLine> sipLines) {
        this.sipLines = sipLines;
    }

    public RealmAccount getAccount() {
        return account;
    }

    public void setAccount(RealmAccount account) {
        this.account = account;
    }

    public RealmList<RealmDialingRewriteRule> getDialingRewriteRules() {
        return dialingRewriteRules;
    }

    public void setDialingRewriteRules(RealmList<RealmDialingRewriteRule> dialingRewriteRules) {
        this.dialingRewriteRules = dialingRewriteRules;
    }

    public RealmList<RealmLoggerConfiguration> getLoggConfig() {
        return loggConfig;
    }

    public void setLoggConfig(RealmList<RealmLoggerConfiguration> loggConfig) {
        this.loggConfig = loggConfig;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
