// Stand-in for Realm (RealmObjectSchema, one stored class as changed by migrations). The real
// Realm is a native library that is not served as a jar, so this plain-Java stand-in replaces it.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fields of one stored class. Field changes apply to the stored objects at once: a new field gets
 * its default value (null, or 0 / false / "" for a required field), a removed field's values are
 * dropped. Changes need a write transaction.
 */
public class RealmObjectSchema {
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final DynamicRealm realm;
    private final String className;

    RealmObjectSchema(DynamicRealm realm, String className) {
        this.realm = realm;
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    /**
     * Adds a field of a plain type (any integer width, boolean, float, double, String, Date,
     * byte[] and their boxed forms). Primitive types are required, the others nullable unless
     * REQUIRED is given.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        RealmFieldType type = fieldType == null ? null : Store.scalarTypeOf(fieldType);
        if (type == null) {
            throw new IllegalArgumentException("Realm doesn't support this field type: " + fieldName + "("
                    + (fieldType == null ? "null" : fieldType.getName()) + ")");
        }
        // Only PRIMARY_KEY and REQUIRED are looked at here, so any other attribute passed is
        // ignored; in Realm, an INDEXED attribute gives the field a search index.
        List<FieldAttribute> attrs = attributes == null ? new ArrayList<>() : Arrays.asList(attributes);
        boolean primaryKey = attrs.contains(FieldAttribute.PRIMARY_KEY);
        boolean required = fieldType.isPrimitive() || attrs.contains(FieldAttribute.REQUIRED);
        synchronized (realm.store) {
            Store.ClassData cd = write();
            if (primaryKey) {
                if (cd.primaryKey != null) {
                    throw new IllegalStateException("A primary key is already defined for '" + className + "': "
                            + cd.primaryKey);
                }
                if (type != RealmFieldType.INTEGER && type != RealmFieldType.STRING) {
                    throw new IllegalArgumentException("Field '" + fieldName + "' of type " + type
                            + " cannot be a primary key");
                }
                if (cd.rows.size() > 1) {
                    throw new IllegalArgumentException("Field '" + fieldName + "' cannot be a new primary key: the "
                            + cd.rows.size() + " stored '" + className + "' objects would share its default value");
                }
            }
            addDef(cd, new Store.FieldDef(fieldName, type, null, required));
            if (primaryKey) {
                cd.primaryKey = fieldName;
            }
        }
        return this;
    }

    /** Adds a nullable link to objects of another class. */
    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        checkTarget(fieldName, objectSchema);
        synchronized (realm.store) {
            addDef(write(), new Store.FieldDef(fieldName, RealmFieldType.OBJECT, objectSchema.className, false));
        }
        return this;
    }

    /** Adds a list of links to objects of another class. */
    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        checkTarget(fieldName, objectSchema);
        synchronized (realm.store) {
            addDef(write(), new Store.FieldDef(fieldName, RealmFieldType.LIST, objectSchema.className, false));
        }
        return this;
    }

    /** Adds a list of plain values (String, boxed numbers, Boolean, Date, byte[]). */
    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        RealmFieldType element = primitiveType == null ? null : Store.scalarTypeOf(primitiveType);
        if (element == null) {
            throw new IllegalArgumentException("RealmList does not support lists with this type: "
                    + (primitiveType == null ? "null" : primitiveType.getName())
                    + " (use addRealmListField(String, RealmObjectSchema) for links)");
        }
        synchronized (realm.store) {
            addDef(write(), new Store.FieldDef(fieldName, Store.listTypeOf(element), null, false));
        }
        return this;
    }

    /** Removes a field and its values (and the primary key, if it was that field). */
    public RealmObjectSchema removeField(String fieldName) {
        synchronized (realm.store) {
            Store.ClassData cd = write();
            existing(cd, fieldName);
            cd.fields.remove(fieldName);
            if (fieldName.equals(cd.primaryKey)) {
                cd.primaryKey = null;
            }
            for (Store.Row row : cd.rows) {
                row.values.remove(fieldName);
            }
        }
        return this;
    }

    /** Renames a field, keeping its values and its place. */
    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        synchronized (realm.store) {
            Store.ClassData cd = write();
            existing(cd, currentFieldName);
            checkNewName(cd, newFieldName);
            LinkedHashMap<String, Store.FieldDef> fields = new LinkedHashMap<>();
            for (Map.Entry<String, Store.FieldDef> e : cd.fields.entrySet()) {
                if (e.getKey().equals(currentFieldName)) {
                    e.getValue().name = newFieldName;
                    fields.put(newFieldName, e.getValue());
                } else {
                    fields.put(e.getKey(), e.getValue());
                }
            }
            cd.fields = fields;
            if (currentFieldName.equals(cd.primaryKey)) {
                cd.primaryKey = newFieldName;
            }
            for (Store.Row row : cd.rows) {
                LinkedHashMap<String, Object> values = new LinkedHashMap<>();
                for (Map.Entry<String, Object> e : row.values.entrySet()) {
                    values.put(e.getKey().equals(currentFieldName) ? newFieldName : e.getKey(), e.getValue());
                }
                row.values = values;
            }
        }
        return this;
    }

    public boolean hasField(String fieldName) {
        synchronized (realm.store) {
            return read().fields.containsKey(fieldName);
        }
    }

    /** Makes an integer or String field the primary key; its stored values must be distinct. */
    public RealmObjectSchema addPrimaryKey(String fieldName) {
        // Realm also gives a new primary key field a search index if it has none; this stub only
        // records the field name as the key.
        synchronized (realm.store) {
            Store.ClassData cd = write();
            Store.FieldDef def = existing(cd, fieldName);
            if (cd.primaryKey != null) {
                throw new IllegalStateException("A primary key is already defined for '" + className + "': "
                        + cd.primaryKey);
            }
            if (def.type != RealmFieldType.INTEGER && def.type != RealmFieldType.STRING) {
                throw new IllegalArgumentException("Field '" + fieldName + "' of type " + def.type
                        + " cannot be a primary key");
            }
            List<Object> seen = new ArrayList<>();
            for (Store.Row row : cd.rows) {
                Object value = row.values.get(fieldName);
                for (Object other : seen) {
                    if (Store.same(other, value)) {
                        throw new IllegalArgumentException("Field '" + fieldName + "' of '" + className
                                + "' holds the value " + value + " more than once and cannot be a primary key");
                    }
                }
                seen.add(value);
            }
            cd.primaryKey = fieldName;
        }
        return this;
    }

    /** The primary key field name; throws if there is none. */
    public String getPrimaryKey() {
        synchronized (realm.store) {
            String pk = read().primaryKey;
            if (pk == null) {
                throw new IllegalStateException(className + " doesn't have a primary key.");
            }
            return pk;
        }
    }

    public boolean isRequired(String fieldName) {
        synchronized (realm.store) {
            return existing(read(), fieldName).required;
        }
    }

    public boolean isNullable(String fieldName) {
        synchronized (realm.store) {
            Store.FieldDef def = existing(read(), fieldName);
            return !def.required && def.type != RealmFieldType.LIST;
        }
    }

    /**
     * Makes a plain field required (stored nulls become the type's default) or nullable. Refused
     * for links and lists, and when the field already is so.
     */
    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        synchronized (realm.store) {
            Store.ClassData cd = write();
            Store.FieldDef def = existing(cd, fieldName);
            if (Store.isLink(def.type) || Store.isList(def.type)) {
                throw new IllegalArgumentException("Field '" + fieldName + "' of type " + def.type
                        + " cannot be made " + (required ? "required" : "nullable"));
            }
            if (def.required == required) {
                throw new IllegalStateException("Field is already " + (required ? "required" : "nullable")
                        + ": " + fieldName);
            }
            if (required) {
                for (Store.Row row : cd.rows) {
                    if (row.values.get(fieldName) == null) {
                        row.values.put(fieldName, Store.defaultScalar(def.type));
                    }
                }
            }
            def.required = required;
            realm.store.validated.remove(className);
        }
        return this;
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        return setRequired(fieldName, !nullable);
    }

    /** Runs the function on every stored object of the class. */
    public RealmObjectSchema transform(Function function) {
        List<Store.Row> rows;
        synchronized (realm.store) {
            rows = new ArrayList<>(write().rows);
        }
        for (Store.Row row : rows) {
            if (!row.deleted) {
                function.apply(new DynamicRealmObject(realm, row));
            }
        }
        return this;
    }

    // ---- helpers (callers hold the store's monitor) ----------------------------------------

    private Store.ClassData read() {
        realm.checkOpen();
        Store.ClassData cd = realm.store.classes.get(className);
        if (cd == null) {
            throw new IllegalStateException("Class '" + className + "' is no longer in this Realm");
        }
        return cd;
    }

    private Store.ClassData write() {
        realm.checkInTransaction();
        Store.ClassData cd = read();
        realm.store.validated.remove(className);
        return cd;
    }

    private Store.FieldDef existing(Store.ClassData cd, String fieldName) {
        Store.FieldDef def = cd.fields.get(fieldName);
        if (def == null) {
            throw new IllegalStateException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
        return def;
    }

    /**
     * Checks only for a null or empty name, a dot and a clash with an existing field; Realm also
     * rejects field names longer than 63 characters, which this stub accepts.
     */
    private void checkNewName(Store.ClassData cd, String fieldName) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Field name can not be null or empty");
        }
        if (fieldName.contains(".")) {
            throw new IllegalArgumentException("Field name can not contain '.'");
        }
        if (cd.fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
    }

    private void addDef(Store.ClassData cd, Store.FieldDef def) {
        checkNewName(cd, def.name);
        cd.fields.put(def.name, def);
        for (Store.Row row : cd.rows) {
            row.values.put(def.name, Store.defaultValue(def));
        }
    }

    private void checkTarget(String fieldName, RealmObjectSchema objectSchema) {
        if (objectSchema == null) {
            throw new IllegalArgumentException("A non-null RealmObjectSchema is required for field '" + fieldName + "'");
        }
        synchronized (realm.store) {
            if (!realm.store.classes.containsKey(objectSchema.className)) {
                throw new IllegalStateException("Class '" + objectSchema.className + "' is not in this Realm");
            }
        }
    }
}
