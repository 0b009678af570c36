// In-memory stand-in for Realm (io.realm), written from the callers in src/main/java only.
package io.realm;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

/**
 * The result of a query: a read-only list of the stored objects that matched when it was last
 * evaluated. It is evaluated again for each asFlowable() emission.
 */
public class RealmResults<E> extends AbstractList<E> {

    final RealmStore store;
    final Class<?> type;
    private final Supplier<List<E>> source;
    private volatile List<E> items;

    RealmResults(RealmStore store, Class<?> type, Supplier<List<E>> source) {
        this.store = store;
        this.type = type;
        this.source = source;
        this.items = source.get();
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** Walks the list as it was when the walk began, while other threads' commits refresh it. */
    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(items).iterator();
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean isValid() {
        return true;
    }

    /** Deletes every object of these results; needs a write transaction. */
    public boolean deleteAllFromRealm() {
        store.checkInTransaction();
        boolean any = !items.isEmpty();
        store.delete(new ArrayList<>(items));
        items = new ArrayList<>();
        modCount++;
        return any;
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(store, type, () -> RealmQuery.sorted(source.get(), fieldName, sortOrder));
    }

    /** Emits these results at subscribe and again after each commit that changes their class. */
    public Flowable<RealmResults<E>> asFlowable() {
        return Flowable.create(emitter -> {
            RealmStore.Listener listener = store.addListener(type, () -> {
                refresh();
                emitter.onNext(this);
            });
            emitter.setCancellable(() -> store.removeListener(listener));
            refresh();
            emitter.onNext(this);
        }, BackpressureStrategy.LATEST);
    }

    /** Evaluated under the store's lock, so a refresh that began earlier can't land after a later one. */
    private void refresh() {
        synchronized (store) {
            items = source.get();
        }
        modCount++;
    }
}
