// In-memory stand-in for Realm (io.realm), written from the callers in src/main/java only.
package io.realm;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

/**
 * Base of the model classes. A model instance is "managed" once it is the stored instance of a
 * store: queries return it, and its field writes are the stored data.
 */
public abstract class RealmObject implements RealmModel {

    transient RealmStore realm$store;
    transient boolean realm$deleted;
    /** Set on the object that findFirstAsync() returns when nothing matched yet. */
    transient RealmQuery<?> realm$pending;

    public RealmObject() {
    }

    boolean isPlaceholder() {
        return realm$pending != null;
    }

    public final boolean isLoaded() {
        return true;
    }

    /** False once deleted, and for the placeholder of a findFirstAsync() that matched nothing. */
    public final boolean isValid() {
        return !realm$deleted && realm$pending == null;
    }

    public final void deleteFromRealm() {
        if (realm$store == null || realm$deleted) {
            throw new IllegalStateException("Object is not managed by Realm, so it cannot be removed.");
        }
        realm$store.delete(java.util.Collections.singletonList(this));
    }

    /**
     * Emits this object at subscribe and again after each commit that changes its class. The
     * placeholder of findFirstAsync() emits the first match once there is one.
     */
    @SuppressWarnings("unchecked")
    public final <E extends RealmObject> Flowable<E> asFlowable() {
        final RealmStore store = realm$pending != null ? realm$pending.store : realm$store;
        if (store == null) {
            return Flowable.just((E) this);
        }
        return Flowable.create(emitter -> {
            RealmStore.Listener listener = store.addListener(getClass(), () -> emitter.onNext((E) current()));
            emitter.setCancellable(() -> store.removeListener(listener));
            emitter.onNext((E) current());
        }, BackpressureStrategy.LATEST);
    }

    private RealmObject current() {
        if (realm$pending == null) return this;
        Object found = realm$pending.findFirst();
        return found == null ? this : (RealmObject) found;
    }
}
