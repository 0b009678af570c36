// In-memory stand-in for Realm (io.realm), written from the callers in src/main/java only.
package io.realm;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The recorded fields of one class (type, required/nullable, key, index). Changes are recorded;
 * transform() runs over the stored objects of the class.
 */
public class RealmObjectSchema {

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private static final class FieldRecord {
        Class<?> type;
        boolean required;
        boolean nullable;
        boolean primaryKey;
        boolean indexed;
    }

    private final RealmStore store;
    private final String className;
    private final Map<String, FieldRecord> fields = new LinkedHashMap<>();

    RealmObjectSchema(RealmStore store, String className) {
        this.store = store;
        this.className = className;
    }

    static RealmObjectSchema fromModel(RealmStore store, Class<?> type) {
        RealmObjectSchema s = new RealmObjectSchema(store, type.getSimpleName());
        RealmStore.ModelInfo info = RealmStore.info(type);
        for (Field f : info.fields) {
            FieldRecord r = new FieldRecord();
            r.type = f.getType();
            r.nullable = !f.getType().isPrimitive() && !f.isAnnotationPresent(io.realm.annotations.Required.class);
            r.required = !r.nullable;
            r.primaryKey = f == info.primaryKey;
            r.indexed = f.isAnnotationPresent(io.realm.annotations.Index.class);
            s.fields.put(f.getName(), r);
        }
        return s;
    }

    private FieldRecord field(String name) {
        FieldRecord r = fields.get(name);
        if (r == null) throw new IllegalStateException("Field name doesn't exist on object '" + className + "': " + name);
        return r;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        FieldRecord r = new FieldRecord();
        r.type = fieldType;
        r.nullable = !fieldType.isPrimitive();
        for (FieldAttribute a : attributes) {
            if (a == FieldAttribute.REQUIRED) r.nullable = false;
            if (a == FieldAttribute.PRIMARY_KEY) r.primaryKey = true;
            if (a == FieldAttribute.INDEXED) r.indexed = true;
        }
        r.required = !r.nullable;
        fields.put(fieldName, r);
        return this;
    }

    /**
     * The target schema is ignored in this stub, which records the field only with the RealmModel
     * type; Realm makes a link column to that class.
     */
    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return addField(fieldName, RealmModel.class);
    }

    /**
     * This stub also ignores the element schema and records only the RealmList type, whereas Realm
     * links the list to that class.
     */
    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return addField(fieldName, RealmList.class);
    }

    /**
     * This stub drops only the record, so values kept for this name beside stored objects remain;
     * Realm removes the column together with its data.
     */
    public RealmObjectSchema removeField(String fieldName) {
        field(fieldName);
        fields.remove(fieldName);
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        FieldRecord r = field(currentFieldName);
        if (fields.containsKey(newFieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + newFieldName);
        }
        fields.remove(currentFieldName);
        fields.put(newFieldName, r);
        synchronized (store) {
            for (Object o : store.allOfClassNamed(className)) {
                Map<String, Object> extra = store.extraValues.get(o);
                if (extra != null && extra.containsKey(currentFieldName)) {
                    extra.put(newFieldName, extra.remove(currentFieldName));
                }
            }
        }
        return this;
    }

    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        FieldRecord r = field(fieldName);
        r.required = required;
        r.nullable = !required;
        return this;
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        FieldRecord r = field(fieldName);
        r.nullable = nullable;
        r.required = !nullable;
        return this;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    public boolean isRequired(String fieldName) {
        return field(fieldName).required;
    }

    public boolean isNullable(String fieldName) {
        return field(fieldName).nullable;
    }

    public RealmObjectSchema transform(Function function) {
        for (Object o : RealmSchema.dynamicObjects(store, className)) function.apply((DynamicRealmObject) o);
        return this;
    }
}
