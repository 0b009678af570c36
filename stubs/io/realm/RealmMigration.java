// In-memory stand-in for Realm (io.realm), written from the callers in src/main/java only.
package io.realm;

/** Runs when a store is opened with a higher schema version than the one it holds. */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
