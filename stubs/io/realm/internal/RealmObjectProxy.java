// In-memory stand-in for Realm (io.realm), written from the callers in src/main/java only.
package io.realm.internal;

/** Implemented by the proxies of a real Realm; the stand-in stores the model instances themselves. */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
