// In-memory stand-in for Realm (io.realm), written from the callers in src/main/java only.
package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * The classes of a store by simple name: those created here, and the model classes that have
 * stored objects (their fields read from the class).
 */
public class RealmSchema {

    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    static List<Object> dynamicObjects(RealmStore store, String className) {
        List<Object> result = new ArrayList<>();
        for (Object o : store.allOfClassNamed(className)) result.add(new DynamicRealmObject(store, o));
        return result;
    }

    private RealmObjectSchema find(String className) {
        synchronized (store) {
            RealmObjectSchema s = store.schemas.get(className);
            if (s == null) {
                // Only model classes that have had objects stored here are found; Realm's schema
                // holds every model class of the configuration, stored or not.
                for (Class<?> c : store.storedClasses()) {
                    if (c.getSimpleName().equals(className)) {
                        s = RealmObjectSchema.fromModel(store, c);
                        store.schemas.put(className, s);
                    }
                }
            }
            return s;
        }
    }

    public RealmObjectSchema get(String className) {
        return find(className);
    }

    public boolean contains(String className) {
        return find(className) != null;
    }

    public RealmObjectSchema create(String className) {
        if (find(className) != null) throw new IllegalArgumentException("Class already exists: " + className);
        RealmObjectSchema s = new RealmObjectSchema(store, className);
        synchronized (store) {
            store.schemas.put(className, s);
        }
        return s;
    }

    public void remove(String className) {
        if (find(className) == null) throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: " + className);
        synchronized (store) {
            store.schemas.remove(className);
            store.removeSchemaClass(className);
        }
    }
}
