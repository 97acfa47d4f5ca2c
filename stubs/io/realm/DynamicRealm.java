// Stand-in for Realm (DynamicRealm, the untyped Realm used by migrations). The real Realm is a
// native library that is not served as a jar, so this plain-Java stand-in replaces it on the JVM.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Works on classes and objects by name, without model classes. A migration gets one inside a write
 * transaction. Opened directly with getInstance it can also write a store at any schema version:
 * an older file is brought to the configuration's version (through its migration, if one is set),
 * a new file takes that version.
 */
public class DynamicRealm extends BaseRealm {
    private static final ThreadLocal<Map<String, DynamicRealm>> INSTANCES =
            ThreadLocal.withInitial(ConcurrentHashMap::new);

    public interface Transaction {
        void execute(DynamicRealm realm);
    }

    DynamicRealm(RealmConfiguration configuration, Store store, Map<String, DynamicRealm> threadCache) {
        super(configuration, store, threadCache);
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return instance(configuration, INSTANCES.get(), true, DynamicRealm::new);
    }

    public void executeTransaction(Transaction transaction) {
        inTransaction(transaction, () -> transaction.execute(this));
    }

    /** The schema; changing it needs a write transaction. */
    public RealmSchema getSchema() {
        checkOpen();
        return new RealmSchema(this);
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        checkOpen();
        synchronized (store) {
            store.requireClass(className);
        }
        return new RealmQuery<>(this, className, null);
    }

    /** A new object of a class without a primary key; every field has its default value. */
    public DynamicRealmObject createObject(String className) {
        checkOpen();
        checkInTransaction();
        synchronized (store) {
            Store.ClassData cd = store.requireClass(className);
            if (cd.primaryKey != null) {
                throw new IllegalStateException("'" + className
                        + "' has a primary key, use 'createObject(String, Object)' instead.");
            }
            return new DynamicRealmObject(this, store.newRow(cd));
        }
    }

    /** A new object with the given primary key value, which must not be stored yet. */
    public DynamicRealmObject createObject(String className, Object primaryKeyValue) {
        checkOpen();
        checkInTransaction();
        synchronized (store) {
            Store.ClassData cd = store.requireClass(className);
            return new DynamicRealmObject(this, store.newRowWithPrimaryKey(cd, primaryKeyValue));
        }
    }

    @Override
    List<Object> materialize(List<Store.Row> rows, Class<?> modelClass) {
        List<Object> result = new ArrayList<>(rows.size());
        for (Store.Row row : rows) {
            result.add(new DynamicRealmObject(this, row));
        }
        return result;
    }
}
