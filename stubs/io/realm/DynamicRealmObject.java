// In-memory stand-in for Realm (io.realm), written from the callers in src/main/java only.
package io.realm;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * A stored object seen by field name. Names that the model class has read and write its field;
 * other names (fields only the schema knows) are kept beside the object.
 */
public class DynamicRealmObject {

    private final RealmStore store;
    private final Object target;

    DynamicRealmObject(RealmStore store, Object target) {
        this.store = store;
        this.target = target;
    }

    Object get(String fieldName) {
        Field f = RealmStore.info(target.getClass()).byName.get(fieldName);
        if (f != null) return RealmStore.get(f, target);
        synchronized (store) {
            Map<String, Object> extra = store.extraValues.get(target);
            return extra == null ? null : extra.get(fieldName);
        }
    }

    public void set(String fieldName, Object value) {
        Field f = RealmStore.info(target.getClass()).byName.get(fieldName);
        if (f != null) {
            RealmStore.set(f, target, value);
            return;
        }
        synchronized (store) {
            store.extraValues.computeIfAbsent(target, t -> new HashMap<>()).put(fieldName, value);
        }
    }

    public String getString(String fieldName) {
        Object v = get(fieldName);
        return v == null ? null : v.toString();
    }

    public int getInt(String fieldName) {
        Object v = get(fieldName);
        return v == null ? 0 : ((Number) v).intValue();
    }

    public boolean getBoolean(String fieldName) {
        Object v = get(fieldName);
        return v != null && (Boolean) v;
    }

    public void setString(String fieldName, String value) {
        set(fieldName, value);
    }

    public void setLong(String fieldName, long value) {
        set(fieldName, value);
    }

    public void setBoolean(String fieldName, boolean value) {
        set(fieldName, value);
    }
}
