// In-memory stand-in for Realm (io.realm), written from the callers in src/main/java only.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One in-memory database: the stored ("managed") model instances by class and primary key, the
 * write lock, the snapshot that lets a transaction roll back and tells which classes a commit
 * changed, and the listeners behind asFlowable().
 */
final class RealmStore {

    /**
     * Stores stay in this map for the life of the process and nothing is written to the
     * configuration's path, whereas Realm keeps its data in a file there.
     */
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Object NULL_KEY = new Object();

    final String path;
    long schemaVersion;
    private final LinkedHashMap<Class<?>, LinkedHashMap<Object, RealmObject>> tables = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private Snapshot snapshot;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final ThreadLocal<List<Runnable>> afterCommit = ThreadLocal.withInitial(ArrayList::new);
    final Map<String, RealmObjectSchema> schemas = new LinkedHashMap<>();
    final IdentityHashMap<Object, Map<String, Object>> extraValues = new IdentityHashMap<>();

    private RealmStore(String path, long schemaVersion) {
        this.path = path;
        this.schemaVersion = schemaVersion;
    }

    /** The store of a configuration (by its path), created empty at the configuration's version. */
    static RealmStore open(RealmConfiguration configuration) {
        RealmStore store;
        boolean migrate = false;
        synchronized (STORES) {
            store = STORES.get(configuration.getPath());
            if (store == null) {
                store = new RealmStore(configuration.getPath(), configuration.schemaVersion);
                STORES.put(configuration.getPath(), store);
            } else if (store.schemaVersion < configuration.schemaVersion) {
                migrate = true;
            }
        }
        if (migrate) {
            store.beginTransaction();
            try {
                long old = store.schemaVersion;
                if (configuration.migration != null) {
                    configuration.migration.migrate(new DynamicRealm(store), old, configuration.schemaVersion);
                }
                store.schemaVersion = configuration.schemaVersion;
                store.commitTransaction();
            } catch (Throwable e) {
                store.cancelTransaction();
                throw Realm.unchecked(e);
            }
        }
        return store;
    }

    // ---- model reflection ------------------------------------------------------------------

    static final class ModelInfo {
        final Class<?> type;
        final List<Field> fields = new ArrayList<>();
        final Map<String, Field> byName = new HashMap<>();
        Field primaryKey;

        ModelInfo(Class<?> type) {
            this.type = type;
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                chain.add(0, c);
            }
            for (Class<?> c : chain) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                    f.setAccessible(true);
                    fields.add(f);
                    byName.put(f.getName(), f);
                    if (f.isAnnotationPresent(PrimaryKey.class)) primaryKey = f;
                }
            }
        }

        Field field(String name) {
            Field f = byName.get(name);
            if (f == null) {
                throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + type.getSimpleName());
            }
            return f;
        }

        /** The model class a link or list field points at, or null when it is not known (raw list). */
        static Class<?> target(Field f) {
            if (isList(f)) {
                Type t = f.getGenericType();
                if (t instanceof ParameterizedType) {
                    Type a = ((ParameterizedType) t).getActualTypeArguments()[0];
                    if (a instanceof Class) return (Class<?>) a;
                }
                return null;
            }
            return f.getType();
        }
    }

    private static final Map<Class<?>, ModelInfo> INFOS = new ConcurrentHashMap<>();

    static ModelInfo info(Class<?> type) {
        return INFOS.computeIfAbsent(type, ModelInfo::new);
    }

    static boolean isList(Field f) {
        return RealmList.class.isAssignableFrom(f.getType());
    }

    static boolean isLink(Field f) {
        return RealmModel.class.isAssignableFrom(f.getType());
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field f, Object o, Object value) {
        try {
            f.set(o, coerce(value, f.getType()));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Converts numbers to the field's number type; primitives get their default for null. */
    static Object coerce(Object value, Class<?> type) {
        if (value == null) {
            if (!type.isPrimitive()) return null;
            if (type == boolean.class) return false;
            if (type == char.class) return (char) 0;
            value = 0;
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == short.class || type == Short.class) return n.shortValue();
            if (type == byte.class || type == Byte.class) return n.byteValue();
            if (type == double.class || type == Double.class) return n.doubleValue();
            if (type == float.class || type == Float.class) return n.floatValue();
        }
        return value;
    }

    static Object newInstance(Class<?> type) {
        try {
            Constructor<?> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + type.getName(), e);
        }
    }

    private static Object keyOf(Object pkValue) {
        if (pkValue == null) return NULL_KEY;
        if (pkValue instanceof Integer || pkValue instanceof Short || pkValue instanceof Byte) {
            return ((Number) pkValue).longValue();
        }
        return pkValue;
    }

    static RealmObject asObject(Object model) {
        if (!(model instanceof RealmObject)) {
            throw new IllegalArgumentException("Not a model of this store: " + model);
        }
        return (RealmObject) model;
    }

    // ---- transactions ----------------------------------------------------------------------

    boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    void beginTransaction() {
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        writeLock.lock();
        synchronized (this) {
            snapshot = new Snapshot();
        }
    }

    void commitTransaction() {
        Set<Class<?>> changed;
        synchronized (this) {
            normalize();
            changed = snapshot.changedClasses();
            snapshot = null;
        }
        writeLock.unlock();
        // Listeners run at once on the committing thread, before this method returns; Realm
        // delivers change notifications later, on each listener's own looper thread.
        notifyListeners(changed);
        List<Runnable> pending = afterCommit.get();
        if (!isInTransaction() && !pending.isEmpty()) {
            List<Runnable> run = new ArrayList<>(pending);
            pending.clear();
            for (Runnable r : run) r.run();
        }
    }

    void cancelTransaction() {
        synchronized (this) {
            if (snapshot != null) snapshot.restore();
            snapshot = null;
        }
        if (isInTransaction()) writeLock.unlock();
        afterCommit.get().clear();
    }

    /** An asynchronous transaction asked for inside a transaction runs after that one commits. */
    void runAfterCommit(Runnable r) {
        // Queued runnables run on the thread that commits, right after its commit, and a cancel
        // drops them; Realm runs asynchronous transactions on a background worker thread.
        afterCommit.get().add(r);
    }

    /** The stored state at the start of a transaction: enough to roll back and to diff at commit. */
    private final class Snapshot {
        final Map<Class<?>, LinkedHashMap<Object, RealmObject>> tableCopies = new HashMap<>();
        final IdentityHashMap<RealmObject, Object[]> values = new IdentityHashMap<>();

        Snapshot() {
            for (Map.Entry<Class<?>, LinkedHashMap<Object, RealmObject>> e : tables.entrySet()) {
                tableCopies.put(e.getKey(), new LinkedHashMap<>(e.getValue()));
                for (RealmObject o : e.getValue().values()) values.put(o, capture(o));
            }
        }

        Object[] capture(RealmObject o) {
            List<Field> fields = info(o.getClass()).fields;
            Object[] v = new Object[fields.size() * 2];
            for (int i = 0; i < fields.size(); i++) {
                Object value = get(fields.get(i), o);
                v[2 * i] = value;
                if (value instanceof RealmList) v[2 * i + 1] = ((RealmList<?>) value).rawCopy();
            }
            return v;
        }

        Set<Class<?>> changedClasses() {
            Set<Class<?>> changed = new HashSet<>();
            Set<Class<?>> all = new HashSet<>(tables.keySet());
            all.addAll(tableCopies.keySet());
            for (Class<?> c : all) {
                LinkedHashMap<Object, RealmObject> before = tableCopies.get(c);
                LinkedHashMap<Object, RealmObject> now = tables.get(c);
                int beforeSize = before == null ? 0 : before.size();
                int nowSize = now == null ? 0 : now.size();
                if (beforeSize != nowSize) {
                    changed.add(c);
                    continue;
                }
                if (now == null) continue;
                for (RealmObject o : now.values()) {
                    Object[] old = values.get(o);
                    if (old == null || !sameValues(old, capture(o))) {
                        changed.add(c);
                        break;
                    }
                }
            }
            // A class that links to a changed class has changed as seen through its links.
            boolean grew = !changed.isEmpty();
            while (grew) {
                grew = false;
                for (Class<?> c : all) {
                    if (changed.contains(c)) continue;
                    for (Field f : info(c).fields) {
                        if (!isList(f) && !isLink(f)) continue;
                        Class<?> target = ModelInfo.target(f);
                        if (target == null || changed.contains(target)) {
                            changed.add(c);
                            grew = true;
                            break;
                        }
                    }
                }
            }
            return changed;
        }

        boolean sameValues(Object[] a, Object[] b) {
            for (int i = 0; i < a.length; i += 2) {
                if (a[i] instanceof RealmObject || b[i] instanceof RealmObject || a[i] instanceof RealmList) {
                    if (a[i] != b[i]) return false;
                    if (a[i] instanceof RealmList && !sameElements((List<?>) a[i + 1], (List<?>) b[i + 1])) return false;
                } else if (a[i] == null ? b[i] != null : !a[i].equals(b[i])) {
                    return false;
                }
            }
            return true;
        }

        boolean sameElements(List<?> a, List<?> b) {
            if (a.size() != b.size()) return false;
            for (int i = 0; i < a.size(); i++) if (a.get(i) != b.get(i)) return false;
            return true;
        }

        void restore() {
            for (Map.Entry<Class<?>, LinkedHashMap<Object, RealmObject>> e : tables.entrySet()) {
                for (RealmObject o : e.getValue().values()) {
                    if (!values.containsKey(o)) o.realm$deleted = true;
                }
            }
            tables.clear();
            tables.putAll(tableCopies);
            for (Map.Entry<RealmObject, Object[]> e : values.entrySet()) {
                RealmObject o = e.getKey();
                o.realm$deleted = false;
                o.realm$store = RealmStore.this;
                List<Field> fields = info(o.getClass()).fields;
                Object[] v = e.getValue();
                for (int i = 0; i < fields.size(); i++) {
                    set(fields.get(i), o, v[2 * i]);
                    if (v[2 * i] instanceof RealmList) ((RealmList<?>) v[2 * i]).rawReplace((List<?>) v[2 * i + 1]);
                }
            }
        }
    }

    // ---- reads -----------------------------------------------------------------------------

    synchronized List<Object> all(Class<?> type) {
        LinkedHashMap<Object, RealmObject> table = tables.get(type);
        return table == null ? new ArrayList<>() : new ArrayList<>(table.values());
    }

    synchronized boolean isEmpty() {
        for (LinkedHashMap<Object, RealmObject> t : tables.values()) if (!t.isEmpty()) return false;
        return true;
    }

    synchronized List<Object> allOfClassNamed(String simpleName) {
        List<Object> result = new ArrayList<>();
        for (Map.Entry<Class<?>, LinkedHashMap<Object, RealmObject>> e : tables.entrySet()) {
            if (e.getKey().getSimpleName().equals(simpleName)) result.addAll(e.getValue().values());
        }
        return result;
    }

    synchronized Set<Class<?>> storedClasses() {
        return new HashSet<>(tables.keySet());
    }

    // ---- writes ----------------------------------------------------------------------------

    /** The managed instance for a model: itself when already stored here, else a stored copy. */
    RealmObject managed(Object model, boolean update) {
        return copyIn(asObject(model), update, new IdentityHashMap<>());
    }

    synchronized RealmObject copyIn(RealmObject source, boolean update, IdentityHashMap<Object, RealmObject> done) {
        checkInTransaction();
        if (source.realm$store == this && !source.realm$deleted && !source.isPlaceholder()) return source;
        RealmObject known = done.get(source);
        if (known != null) return known;
        Class<?> type = source.getClass();
        ModelInfo info = info(type);
        LinkedHashMap<Object, RealmObject> table = tables.computeIfAbsent(type, t -> new LinkedHashMap<>());
        Object key = info.primaryKey == null ? new Object() : keyOf(get(info.primaryKey, source));
        RealmObject target = table.get(key);
        if (target != null && !update) {
            throw new IllegalArgumentException("Primary key value already exists: " + get(info.primaryKey, source)
                    + " in " + type.getSimpleName());
        }
        if (target == null) {
            target = (RealmObject) newInstance(type);
            target.realm$store = this;
            table.put(key, target);
        }
        done.put(source, target);
        for (Field f : info.fields) {
            Object value = get(f, source);
            if (isList(f)) {
                List<Object> items = new ArrayList<>();
                if (value != null) {
                    for (Object e : ((RealmList<?>) value).rawCopy()) {
                        items.add(e instanceof RealmObject ? copyIn((RealmObject) e, true, done) : e);
                    }
                }
                set(f, target, ownedList(get(f, target), items));
            } else if (isLink(f)) {
                set(f, target, value == null ? null : copyIn(asObject(value), true, done));
            } else {
                set(f, target, value);
            }
        }
        return target;
    }

    /** The target's own list when it already has one, else a new list owned by this store. */
    private RealmList<Object> ownedList(Object existing, List<?> items) {
        @SuppressWarnings("unchecked")
        RealmList<Object> list = existing instanceof RealmList && ((RealmList<?>) existing).owner == this
                ? (RealmList<Object>) existing : new RealmList<>();
        list.rawReplace(items);
        list.owner = this;
        return list;
    }

    /**
     * Before a commit: links and lists of stored objects that were set to unmanaged objects (plain
     * field writes) get the stored copies, as if the assignment had copied them in.
     */
    private void normalize() {
        List<RealmObject> stored = new ArrayList<>();
        for (LinkedHashMap<Object, RealmObject> t : tables.values()) stored.addAll(t.values());
        IdentityHashMap<Object, RealmObject> done = new IdentityHashMap<>();
        for (RealmObject o : stored) {
            if (o.realm$deleted) continue;
            for (Field f : info(o.getClass()).fields) {
                Object value = get(f, o);
                if (isList(f)) {
                    RealmList<?> list = (RealmList<?>) value;
                    boolean ok = list != null && list.owner == this;
                    if (ok) {
                        for (Object e : list.rawCopy()) {
                            if (e instanceof RealmObject && (((RealmObject) e).realm$store != this || ((RealmObject) e).realm$deleted)) {
                                ok = false;
                                break;
                            }
                        }
                    }
                    if (ok) continue;
                    List<Object> items = new ArrayList<>();
                    if (list != null) {
                        for (Object e : list.rawCopy()) {
                            if (e instanceof RealmObject && ((RealmObject) e).realm$deleted) continue;
                            items.add(e instanceof RealmObject ? copyIn((RealmObject) e, true, done) : e);
                        }
                    }
                    set(f, o, ownedList(list, items));
                } else if (isLink(f) && value != null) {
                    RealmObject linked = asObject(value);
                    if (linked.realm$deleted) set(f, o, null);
                    else if (linked.realm$store != this) set(f, o, copyIn(linked, true, done));
                }
            }
        }
    }

    synchronized RealmObject createObject(Class<?> type, Object primaryKey) {
        checkInTransaction();
        ModelInfo info = info(type);
        LinkedHashMap<Object, RealmObject> table = tables.computeIfAbsent(type, t -> new LinkedHashMap<>());
        // With no primary key field the given key is ignored and a fresh key object is used; Realm
        // throws when a key is given for a class that has no primary key.
        Object key = info.primaryKey == null ? new Object() : keyOf(primaryKey);
        if (table.containsKey(key)) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKey + " in " + type.getSimpleName());
        }
        RealmObject target = (RealmObject) newInstance(type);
        if (info.primaryKey != null) set(info.primaryKey, target, primaryKey);
        for (Field f : info.fields) {
            if (isList(f)) {
                RealmList<Object> list = new RealmList<>();
                Object old = get(f, target);
                if (old != null) for (Object e : ((RealmList<?>) old).rawCopy()) list.rawAdd(e);
                list.owner = this;
                set(f, target, list);
            }
        }
        target.realm$store = this;
        table.put(key, target);
        return target;
    }

    synchronized void delete(Collection<?> models) {
        checkInTransaction();
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Object m : models) {
            RealmObject o = asObject(m);
            // Objects not stored here, or already deleted, are skipped without error; Realm throws
            // when asked to delete an unmanaged object.
            if (o.realm$store != this || o.realm$deleted) continue;
            LinkedHashMap<Object, RealmObject> table = tables.get(o.getClass());
            if (table != null) table.values().removeIf(v -> v == o);
            o.realm$deleted = true;
            gone.add(o);
        }
        if (gone.isEmpty()) return;
        // Lists drop deleted objects and links to them become null.
        for (LinkedHashMap<Object, RealmObject> table : tables.values()) {
            for (RealmObject o : table.values()) {
                for (Field f : info(o.getClass()).fields) {
                    if (isList(f)) {
                        RealmList<?> list = (RealmList<?>) get(f, o);
                        if (list != null) list.rawRemoveAll(gone);
                    } else if (isLink(f) && gone.contains(get(f, o))) {
                        set(f, o, null);
                    }
                }
            }
        }
    }

    synchronized void deleteAll(Class<?> type) {
        delete(all(type));
    }

    /** Detached deep copies (links and lists copied too, each object once). */
    static Object detach(Object model, IdentityHashMap<Object, Object> done) {
        // A null model gives null here, where Realm's copyFromRealm throws for a null object.
        if (model == null) return null;
        Object known = done.get(model);
        if (known != null) return known;
        ModelInfo info = info(model.getClass());
        Object copy = newInstance(model.getClass());
        done.put(model, copy);
        for (Field f : info.fields) {
            Object value = get(f, model);
            if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object e : ((RealmList<?>) value).rawCopy()) list.rawAdd(e instanceof RealmModel ? detach(e, done) : e);
                set(f, copy, list);
            } else if (value instanceof RealmModel) {
                set(f, copy, detach(value, done));
            } else {
                set(f, copy, value);
            }
        }
        return copy;
    }

    synchronized void removeSchemaClass(String simpleName) {
        for (Class<?> c : storedClasses()) {
            if (c.getSimpleName().equals(simpleName)) delete(all(c));
        }
    }

    // ---- change listeners ------------------------------------------------------------------

    static final class Listener {
        final Class<?> type;
        final Runnable onChange;

        Listener(Class<?> type, Runnable onChange) {
            this.type = type;
            this.onChange = onChange;
        }
    }

    Listener addListener(Class<?> type, Runnable onChange) {
        Listener l = new Listener(type, onChange);
        listeners.add(l);
        return l;
    }

    void removeListener(Listener l) {
        listeners.remove(l);
    }

    private void notifyListeners(Set<Class<?>> changed) {
        if (changed.isEmpty()) return;
        for (Listener l : listeners) {
            if (changed.contains(l.type)) l.onChange.run();
        }
    }
}
