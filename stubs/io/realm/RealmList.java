// In-memory stand-in for Realm (io.realm), written from the callers in src/main/java only.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * A to-many relation. Unmanaged it is a plain list; owned by a stored object, adding a model adds
 * its stored copy (inserted or updated by primary key), and changes need a write transaction.
 */
public class RealmList<E> extends AbstractList<E> {

    private final ArrayList<E> items = new ArrayList<>();
    transient RealmStore owner;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        Collections.addAll(items, objects);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, E element) {
        items.add(index, managed(element));
        modCount++;
    }

    @Override
    public E set(int index, E element) {
        return items.set(index, managed(element));
    }

    @Override
    public E remove(int index) {
        if (owner != null) owner.checkInTransaction();
        modCount++;
        return items.remove(index);
    }

    @SuppressWarnings("unchecked")
    private E managed(E element) {
        if (owner == null) return element;
        owner.checkInTransaction();
        return element instanceof RealmModel ? (E) owner.managed(element, true) : element;
    }

    // ---- for the store ----

    List<E> rawCopy() {
        return new ArrayList<>(items);
    }

    @SuppressWarnings("unchecked")
    void rawAdd(Object e) {
        items.add((E) e);
        modCount++;
    }

    @SuppressWarnings("unchecked")
    void rawReplace(List<?> content) {
        List<E> copy = new ArrayList<>((List<E>) content);
        items.clear();
        items.addAll(copy);
        modCount++;
    }

    void rawRemoveAll(Set<Object> gone) {
        if (items.removeIf(gone::contains)) modCount++;
    }
}
