// In-memory stand-in for Realm (io.realm), written from the callers in src/main/java only.
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY,
    REQUIRED,
    INDEXED
}
