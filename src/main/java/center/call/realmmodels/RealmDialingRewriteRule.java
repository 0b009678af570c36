/*
 * Stores one dialing rewrite rule as a Realm object with no primary key, so identical rules can
 * exist side by side. RealmConfiguration keeps them in its dialingRewriteRules list.
 */
package center.call.realmmodels;

import io.realm.RealmObject;
import io.realm.annotations.Required;

public class RealmDialingRewriteRule extends RealmObject {

    private long deviceSipAccountId;
    @Required private String startWith;
    @Required private String replaceWith;
    private int minLength;

    public RealmDialingRewriteRule() {
        setDeviceSipAccountId(0L);
        setStartWith("");
        setReplaceWith("");
        setMinLength(0);
    }

    public long getDeviceSipAccountId() {
        return deviceSipAccountId;
    }

    public void setDeviceSipAccountId(long deviceSipAccountId) {
        this.deviceSipAccountId = deviceSipAccountId;
    }

    public String getStartWith() {
        return startWith;
    }

    public void setStartWith(String startWith) {
        this.startWith = startWith;
    }

    public String getReplaceWith() {
        return replaceWith;
    }

    public void setReplaceWith(String replaceWith) {
        this.replaceWith = replaceWith;
    }

    public int getMinLength() {
        return minLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }
}
