// In-memory stand-in for Realm (io.realm), written from the callers in src/main/java only.
package io.realm;

import java.io.File;

/** Names a store (by its path under the files folder given to Realm.init) and its schema version. */
public class RealmConfiguration {

    final String name;
    final long schemaVersion;
    final RealmMigration migration;
    private final String path;

    private RealmConfiguration(Builder b) {
        this.name = b.name;
        this.schemaVersion = b.schemaVersion;
        this.migration = b.migration;
        this.path = new File(Realm.directory(), b.name).getAbsolutePath();
    }

    public String getPath() {
        return path;
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;

        public Builder() {
        }

        /**
         * This method and allowQueriesOnUiThread ignore their argument in this stub, so no
         * UI-thread check happens; Realm throws on writes from the UI thread unless they are
         * allowed.
         */
        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allow) {
            return this;
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) throw new IllegalArgumentException("A non-empty filename must be provided");
            this.name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
