// Stand-in for Realm (RealmQuery). The real Realm is a native library that is not served as a jar,
// so this plain-Java stand-in replaces it on the JVM.
package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Equality conditions on the fields of one class, all of which must hold. Results are in
 * insertion order.
 */
public class RealmQuery<E> {
    private final BaseRealm realm;
    private final String className;
    private final Class<?> modelClass;
    private final List<Object[]> conditions = new ArrayList<>();

    RealmQuery(BaseRealm realm, String className, Class<?> modelClass) {
        this.realm = realm;
        this.className = className;
        this.modelClass = modelClass;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, value);
    }

    private RealmQuery<E> condition(String fieldName, Object value) {
        realm.checkOpen();
        Store.FieldDef def;
        synchronized (realm.store) {
            def = realm.store.requireClass(className).fields.get(fieldName);
        }
        if (def == null) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                    + className + "'.");
        }
        if (Store.isList(def.type) || def.type == RealmFieldType.OBJECT) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' in class '" + className
                    + "' is of type " + def.type + " and cannot be compared with a value");
        }
        conditions.add(new Object[] {fieldName, Store.canonical(def.type, value)});
        return this;
    }

    public RealmResults<E> findAll() {
        List<Store.Row> rows = realm.queryRows(className, conditions);
        @SuppressWarnings("unchecked")
        List<E> items = (List<E>) realm.materialize(rows, modelClass);
        return new RealmResults<>(realm, rows, items);
    }

    /** The first matching object, or null. */
    public E findFirst() {
        List<Store.Row> rows = realm.queryRows(className, conditions);
        if (rows.isEmpty()) {
            return null;
        }
        @SuppressWarnings("unchecked")
        E first = (E) realm.materialize(rows.subList(0, 1), modelClass).get(0);
        return first;
    }
}
