/*
 * Keeps the latest changelog text, together with the app version it belongs to, as a single Realm
 * row.
 */
package center.call.realmmodels;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmLatestChangelog extends RealmObject {

    @PrimaryKey private long id;
    private String lastAppVersion;
    private String changelog;

    /**
     * Writes the primary key directly as 1, so every instance maps to that one row and the table
     * can hold only one changelog.
     */
    public RealmLatestChangelog() {
        id = 1;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLastAppVersion() {
        return lastAppVersion;
    }

    public void setLastAppVersion(String lastAppVersion) {
        this.lastAppVersion = lastAppVersion;
    }

    public String getChangelog() {
        return changelog;
    }

    public void setChangelog(String changelog) {
        this.changelog = changelog;
    }

}
