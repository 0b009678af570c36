// In-memory stand-in for Realm (io.realm), written from the callers in src/main/java only.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * A query over the stored objects of one class. Conditions are joined by AND unless or() stands
 * between them (AND binds tighter); beginGroup()/endGroup() bracket them. A field name may be a
 * link path ("contactsAccount.id", "phoneNumbers.number"); through a list, any element matches.
 * Results are computed when asked for.
 */
public class RealmQuery<E> {

    final RealmStore store;
    private final Class<E> type;
    private final Supplier<List<Object>> candidates;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();
    private long limit = -1;

    RealmQuery(RealmStore store, Class<E> type, Supplier<List<Object>> candidates) {
        this.store = store;
        this.type = type;
        this.candidates = candidates;
        groups.push(new Group());
    }

    private static final class Group implements Predicate<Object> {
        final List<List<Predicate<Object>>> alternatives = new ArrayList<>();
        boolean orPending;

        Group() {
            alternatives.add(new ArrayList<>());
        }

        void add(Predicate<Object> p) {
            if (orPending) {
                alternatives.add(new ArrayList<>());
                orPending = false;
            }
            alternatives.get(alternatives.size() - 1).add(p);
        }

        @Override
        public boolean test(Object o) {
            for (List<Predicate<Object>> all : alternatives) {
                boolean ok = true;
                for (Predicate<Object> p : all) {
                    if (!p.test(o)) {
                        ok = false;
                        break;
                    }
                }
                if (ok) return true;
            }
            return false;
        }
    }

    private RealmQuery<E> add(Predicate<Object> p) {
        groups.peek().add(p);
        return this;
    }

    private RealmQuery<E> anyValue(String path, Predicate<Object> p) {
        return add(o -> {
            for (Object v : values(o, path)) if (p.test(v)) return true;
            return false;
        });
    }

    // ---- values along a path ----

    static Object fieldValue(Object o, String name) {
        if (o instanceof DynamicRealmObject) return ((DynamicRealmObject) o).get(name);
        return RealmStore.get(RealmStore.info(o.getClass()).field(name), o);
    }

    /** The values at the end of a path; a null link gives null, a list gives one value per element. */
    static List<Object> values(Object o, String path) {
        List<Object> current = Collections.singletonList(o);
        for (String name : path.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object c : current) {
                if (c == null) {
                    next.add(null);
                    continue;
                }
                Object v = fieldValue(c, name);
                if (v instanceof RealmList) next.addAll((RealmList<?>) v);
                else next.add(v);
            }
            current = next;
        }
        return current;
    }

    static boolean same(Object a, Object b) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) {
            if (isIntegral(a) && isIntegral(b)) return ((Number) a).longValue() == ((Number) b).longValue();
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a.equals(b);
    }

    private static boolean isIntegral(Object n) {
        return n instanceof Integer || n instanceof Long || n instanceof Short || n instanceof Byte;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            if (isIntegral(a) && isIntegral(b)) return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    // ---- conditions ----

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return anyValue(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return anyValue(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return anyValue(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return anyValue(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return anyValue(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return anyValue(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        return anyValue(fieldName, v -> v != null && compare(v, value) >= 0);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        List<Object> allowed = Arrays.asList((Object[]) values);
        return anyValue(fieldName, v -> allowed.stream().anyMatch(a -> same(v, a)));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        List<Object> allowed = Arrays.asList((Object[]) values);
        return anyValue(fieldName, v -> allowed.stream().anyMatch(a -> same(v, a)));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return anyValue(fieldName, v -> v != null && value != null && v.toString().contains(value));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return anyValue(fieldName, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return anyValue(fieldName, v -> v != null);
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().orPending = true;
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) throw new IllegalStateException("endGroup() without beginGroup()");
        Group g = groups.pop();
        return add(g);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        sortFields.add(fieldName);
        sortOrders.add(sortOrder);
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        this.limit = limit;
        return this;
    }

    // ---- evaluation ----

    static <T> List<T> sorted(List<T> list, String fieldName, Sort order) {
        List<T> copy = new ArrayList<>(list);
        Comparator<T> byField = (a, b) -> compare(values(a, fieldName).get(0), values(b, fieldName).get(0));
        copy.sort(order == Sort.DESCENDING ? byField.reversed() : byField);
        return copy;
    }

    @SuppressWarnings("unchecked")
    private List<E> evaluate() {
        if (groups.size() != 1) throw new IllegalStateException("Missing endGroup()");
        Group root = groups.peek();
        List<E> result = new ArrayList<>();
        for (Object o : candidates.get()) if (root.test(o)) result.add((E) o);
        if (!sortFields.isEmpty()) {
            Comparator<E> cmp = null;
            for (int i = 0; i < sortFields.size(); i++) {
                String f = sortFields.get(i);
                Comparator<E> c = (a, b) -> compare(values(a, f).get(0), values(b, f).get(0));
                if (sortOrders.get(i) == Sort.DESCENDING) c = c.reversed();
                cmp = cmp == null ? c : cmp.thenComparing(c);
            }
            result.sort(cmp);
        }
        if (limit >= 0 && result.size() > limit) result = new ArrayList<>(result.subList(0, (int) limit));
        return result;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, type, this::evaluate);
    }

    public RealmResults<E> findAllAsync() {
        // Returns results already evaluated on the calling thread, whereas Realm's findAllAsync
        // returns results that load in the background and report isLoaded() false until then.
        return findAll();
    }

    public E findFirst() {
        List<E> all = evaluate();
        return all.isEmpty() ? null : all.get(0);
    }

    /**
     * The first match; when there is none yet, an invalid placeholder whose asFlowable() emits
     * the first match after a later commit.
     */
    @SuppressWarnings("unchecked")
    public E findFirstAsync() {
        // The query runs at once on the calling thread, and a match is returned as is; Realm's
        // findFirstAsync instead returns an object that loads in the background even when a match
        // exists.
        E first = findFirst();
        if (first != null || type == null) return first;
        RealmObject placeholder = (RealmObject) RealmStore.newInstance(type);
        placeholder.realm$pending = this;
        return (E) placeholder;
    }

    public long count() {
        return evaluate().size();
    }

    /** The largest value of a number field, or null when nothing matches. */
    public Number max(String fieldName) {
        Object best = null;
        for (E o : evaluate()) {
            for (Object v : values(o, fieldName)) {
                if (v != null && (best == null || compare(v, best) > 0)) best = v;
            }
        }
        if (best == null) return null;
        if (isIntegral(best)) return ((Number) best).longValue();
        return ((Number) best).doubleValue();
    }
}
