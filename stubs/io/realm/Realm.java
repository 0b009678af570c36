// In-memory stand-in for Realm (io.realm), written from the callers in src/main/java only.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * An instance over the in-memory store of its configuration (one store per configuration path).
 * Transactions run on the calling thread, also the asynchronous ones (an asynchronous transaction
 * asked for inside a transaction runs after that one commits). A transaction that throws is rolled
 * back.
 */
public class Realm implements Closeable {

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final RealmStore store;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
    }

    static synchronized File directory() {
        if (applicationContext != null && applicationContext.getFilesDir() != null) {
            return applicationContext.getFilesDir();
        }
        return new File(System.getProperty("java.io.tmpdir"));
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            // This stub builds a configuration with the builder's defaults when none was set,
            // unlike Realm, which throws IllegalStateException when there is no default
            // configuration.
            if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
            configuration = defaultConfiguration;
        }
        return new Realm(RealmStore.open(configuration));
    }

    /**
     * Does nothing in this stub, unlike Realm, where close releases the instance and any later use
     * of it throws IllegalStateException.
     */
    @Override
    public void close() {
    }

    public boolean isEmpty() {
        return store.isEmpty();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz, () -> store.all(clazz));
    }

    // ---- transactions ----

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public void executeTransaction(Transaction transaction) {
        store.beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            store.cancelTransaction();
            throw unchecked(e);
        }
        store.commitTransaction();
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        Runnable run = () -> {
            try {
                executeTransaction(transaction);
            } catch (Throwable e) {
                if (onError == null) throw unchecked(e);
                onError.onError(e);
                return;
            }
            if (onSuccess != null) onSuccess.onSuccess();
        };
        // In this stub the transaction and its callbacks run on the calling thread, or right after
        // the enclosing commit; Realm runs the transaction on a background thread and posts the
        // callbacks to the caller's looper thread.
        if (store.isInTransaction()) store.runAfterCommit(run);
        else run.run();
    }

    // ---- writes (inside a transaction) ----

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object) {
        return (E) store.managed(object, false);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return (E) store.managed(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> result = new ArrayList<>();
        for (E o : objects) result.add(copyToRealmOrUpdate(o));
        return result;
    }

    public void insert(RealmModel object) {
        store.managed(object, false);
    }

    public void insertOrUpdate(RealmModel object) {
        store.managed(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel o : new ArrayList<>(objects)) store.managed(o, true);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        return (E) store.createObject(clazz, primaryKeyValue);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store.checkInTransaction();
        store.deleteAll(clazz);
    }

    /** Detached deep copies: later changes to them are not stored. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        List<E> result = new ArrayList<>();
        for (E o : realmObjects) result.add((E) RealmStore.detach(o, done));
        return result;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return (E) RealmStore.detach(realmObject, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException unchecked(Throwable e) throws T {
        throw (T) e;
    }
}
