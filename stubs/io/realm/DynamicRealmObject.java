// Stand-in for Realm (DynamicRealmObject, an object read and written by field name). The real
// Realm is a native library that is not served as a jar, so this plain-Java stand-in replaces it.
package io.realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A live view of one stored object: reads see the row's current values and writes (inside a write
 * transaction) change the row directly. Integer fields of every width read as long values.
 */
public class DynamicRealmObject {
    private final DynamicRealm realm;
    private final Store.Row row;

    DynamicRealmObject(DynamicRealm realm, Store.Row row) {
        this.realm = realm;
        this.row = row;
    }

    Store.Row row() {
        return row;
    }

    public String[] getFieldNames() {
        // There is no check that the caller is on the thread the Realm was opened on, unlike
        // Realm, which throws IllegalStateException for access from another thread; here reads and
        // writes only synchronize on the shared store.
        synchronized (realm.store) {
            return classData().fields.keySet().toArray(new String[0]);
        }
    }

    // ---- reads ----------------------------------------------------------------------------

    /**
     * The value in its stored form: Long for integers, Boolean, Float, Double, String, Date,
     * byte[], a DynamicRealmObject for a link and a RealmList for a list.
     */
    @SuppressWarnings("unchecked")
    public <E> E get(String fieldName) {
        synchronized (realm.store) {
            Store.FieldDef def = def(fieldName);
            Object value = row.values.get(fieldName);
            if (def.type == RealmFieldType.OBJECT) {
                return (E) (value == null ? null : new DynamicRealmObject(realm, (Store.Row) value));
            }
            if (def.type == RealmFieldType.LIST) {
                return (E) new RealmList<DynamicRealmObject>(realm, storedList(fieldName), def.target);
            }
            // Unlike Realm, where a list of plain values also comes back as a live RealmList, such
            // a list comes back here as an ArrayList copy, so changing it does not change the row
            // until the field is set again.
            if (Store.isList(def.type)) {
                return (E) new ArrayList<>(storedList(fieldName));
            }
            return (E) Store.toJava(Object.class, value);
        }
    }

    public String getString(String fieldName) {
        return (String) scalar(fieldName, RealmFieldType.STRING);
    }

    public int getInt(String fieldName) {
        Object value = scalar(fieldName, RealmFieldType.INTEGER);
        return value == null ? 0 : ((Long) value).intValue();
    }

    public long getLong(String fieldName) {
        Object value = scalar(fieldName, RealmFieldType.INTEGER);
        return value == null ? 0L : (Long) value;
    }

    public boolean getBoolean(String fieldName) {
        Object value = scalar(fieldName, RealmFieldType.BOOLEAN);
        return value != null && (Boolean) value;
    }

    public double getDouble(String fieldName) {
        Object value = scalar(fieldName, RealmFieldType.DOUBLE);
        return value == null ? 0d : (Double) value;
    }

    public Date getDate(String fieldName) {
        Object value = scalar(fieldName, RealmFieldType.DATE);
        return value == null ? null : new Date(((Date) value).getTime());
    }

    /** The linked object, or null. */
    public DynamicRealmObject getObject(String fieldName) {
        synchronized (realm.store) {
            Store.FieldDef def = def(fieldName);
            expect(def, RealmFieldType.OBJECT);
            Object value = row.values.get(fieldName);
            return value == null ? null : new DynamicRealmObject(realm, (Store.Row) value);
        }
    }

    /** A live view of a list of links. */
    public RealmList<DynamicRealmObject> getList(String fieldName) {
        synchronized (realm.store) {
            Store.FieldDef def = def(fieldName);
            expect(def, RealmFieldType.LIST);
            return new RealmList<>(realm, storedList(fieldName), def.target);
        }
    }

    // ---- writes ---------------------------------------------------------------------------

    /**
     * Sets a field. The value is converted to the field's type (any integer width for an integer
     * field); a DynamicRealmObject sets a link and a list replaces a list's contents.
     */
    public void set(String fieldName, Object value) {
        realm.checkInTransaction();
        synchronized (realm.store) {
            checkValid();
            Store.FieldDef def = def(fieldName);
            if (def.type == RealmFieldType.OBJECT) {
                if (value != null && !(value instanceof DynamicRealmObject)) {
                    throw new IllegalArgumentException("Field '" + fieldName + "' holds a link; got " + value);
                }
                Store.Row target = value == null ? null : ((DynamicRealmObject) value).row;
                if (target != null && !target.className.equals(def.target)) {
                    throw new IllegalArgumentException("Type of object is wrong: '" + fieldName + "' links to '"
                            + def.target + "', not '" + target.className + "'");
                }
                row.values.put(fieldName, target);
            } else if (def.type == RealmFieldType.LIST) {
                if (!(value instanceof List)) {
                    throw new IllegalArgumentException("Field '" + fieldName + "' is a list; got " + value);
                }
                List<Object> rows = new ArrayList<>();
                for (Object element : (List<?>) value) {
                    if (!(element instanceof DynamicRealmObject)) {
                        throw new IllegalArgumentException("List '" + fieldName + "' only holds DynamicRealmObjects");
                    }
                    rows.add(((DynamicRealmObject) element).row);
                }
                Store.setListContents(row, fieldName, rows);
            } else if (Store.isList(def.type)) {
                if (!(value instanceof List)) {
                    throw new IllegalArgumentException("Field '" + fieldName + "' is a list; got " + value);
                }
                List<Object> values = new ArrayList<>();
                for (Object element : (List<?>) value) {
                    values.add(Store.canonical(Store.elementType(def.type), element));
                }
                Store.setListContents(row, fieldName, values);
            } else {
                if (value == null && def.required) {
                    throw new IllegalArgumentException("Field '" + fieldName + "' of '" + row.className
                            + "' is not nullable");
                }
                row.values.put(fieldName, Store.canonical(def.type, value));
            }
        }
    }

    public void setString(String fieldName, String value) {
        setScalar(fieldName, RealmFieldType.STRING, value);
    }

    public void setInt(String fieldName, int value) {
        setScalar(fieldName, RealmFieldType.INTEGER, value);
    }

    public void setLong(String fieldName, long value) {
        setScalar(fieldName, RealmFieldType.INTEGER, value);
    }

    public void setBoolean(String fieldName, boolean value) {
        setScalar(fieldName, RealmFieldType.BOOLEAN, value);
    }

    /** Replaces the contents of a list of links. */
    public <E> void setList(String fieldName, RealmList<E> list) {
        synchronized (realm.store) {
            expect(def(fieldName), RealmFieldType.LIST);
        }
        set(fieldName, list);
    }

    // ---- helpers --------------------------------------------------------------------------

    private Store.ClassData classData() {
        checkValid();
        return realm.store.requireClass(row.className);
    }

    private Store.FieldDef def(String fieldName) {
        Store.FieldDef def = classData().fields.get(fieldName);
        if (def == null) {
            throw new IllegalArgumentException("Illegal Argument: Field not found: " + fieldName
                    + " in class " + row.className);
        }
        return def;
    }

    private void checkValid() {
        if (realm.isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (row.deleted) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
        }
    }

    private void expect(Store.FieldDef def, RealmFieldType type) {
        if (def.type != type) {
            throw new IllegalArgumentException("Field '" + def.name + "' of '" + row.className + "' is of type "
                    + def.type + ", not " + type);
        }
    }

    private Object scalar(String fieldName, RealmFieldType type) {
        synchronized (realm.store) {
            expect(def(fieldName), type);
            return row.values.get(fieldName);
        }
    }

    private void setScalar(String fieldName, RealmFieldType type, Object value) {
        synchronized (realm.store) {
            expect(def(fieldName), type);
        }
        set(fieldName, value);
    }

    @SuppressWarnings("unchecked")
    private List<Object> storedList(String fieldName) {
        Object value = row.values.get(fieldName);
        if (!(value instanceof List)) {
            value = new ArrayList<>();
            row.values.put(fieldName, value);
        }
        return (List<Object>) value;
    }

    @Override
    public boolean equals(Object o) {
        // Equality here means the very same stored row, where Realm compares the Realm file path,
        // class name and row key; hashCode likewise uses only the row id.
        return o instanceof DynamicRealmObject && ((DynamicRealmObject) o).row == row;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(row.id);
    }

    @Override
    public String toString() {
        synchronized (realm.store) {
            return row.className + row.values;
        }
    }
}
