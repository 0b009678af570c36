// In-memory stand-in for Realm (io.realm), written from the callers in src/main/java only.
package io.realm;

/** The view of a store that migrations get: the schema by class name, and string-named queries. */
public class DynamicRealm {

    private final RealmStore store;
    private final RealmSchema schema;

    DynamicRealm(RealmStore store) {
        this.store = store;
        this.schema = new RealmSchema(store);
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        return new RealmQuery<>(store, null, () -> RealmSchema.dynamicObjects(store, className));
    }
}
