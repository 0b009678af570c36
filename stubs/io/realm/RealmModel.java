// In-memory stand-in for Realm (io.realm), written from the callers in src/main/java only.
package io.realm;

/** Marker of the model classes. */
public interface RealmModel {
}
