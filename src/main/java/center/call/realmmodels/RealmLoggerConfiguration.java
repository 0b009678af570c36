/*
 * Stores a log level for each logger tag in Realm, keyed by the tag name, so each name has at most
 * one row.
 */
package center.call.realmmodels;

import com.syranix.logger.LogTag;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmLoggerConfiguration extends RealmObject {

    @PrimaryKey private String tag_name;
    private Integer log_level;

    /**
     * Defaults to the name of LogTag.OTHER and level 0, so two instances stored without a new tag
     * name share one key.
     */
    public RealmLoggerConfiguration() {
        setTag_name(LogTag.OTHER.name());
        setLog_level(0);
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public Integer getLog_level() {
        return log_level;
    }

    public void setLog_level(Integer log_level) {
        this.log_level = log_level;
    }
}
