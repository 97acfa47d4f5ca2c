// Stand-in for Realm (the typed Realm: init, configurations, instances, queries, copies, writes).
// The real Realm is a native library that is not served as a jar, so this plain-Java stand-in
// stores the data in the Realm file under the app's files directory (Context.getFilesDir()).
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The typed Realm. Model classes are stored under their simple class name, so classes created by
 * a migration through the dynamic API are seen here. A stored class must match its model class;
 * a missing one is created from the model on first use.
 */
public class Realm extends BaseRealm {
    private static final ThreadLocal<Map<String, Realm>> INSTANCES =
            ThreadLocal.withInitial(ConcurrentHashMap::new);
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    /** Managed objects handed out by this instance. */
    private final List<RealmObject> managed = new ArrayList<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration, Store store, Map<String, Realm> threadCache) {
        super(configuration, store, threadCache);
    }

    // ---- static API -----------------------------------------------------------------------

    /** Remembers the context (its files directory holds the Realm files) and sets a default configuration. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    static synchronized Context applicationContext() {
        return applicationContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    /**
     * The calling thread's instance for the configuration's file. Opening a file whose stored
     * schema version is older than the configuration's runs the configuration's migration first.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        return instance(configuration, INSTANCES.get(), false, Realm::new);
    }

    /** Deletes the configuration's file; no instance may have it open. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        return Store.delete(configuration.getFile());
    }

    // ---- transactions ---------------------------------------------------------------------

    /** Runs the transaction and commits it, or cancels it if it throws. */
    public void executeTransaction(Transaction transaction) {
        inTransaction(transaction, () -> transaction.execute(this));
    }

    // ---- queries --------------------------------------------------------------------------

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        ModelMapper.ModelInfo info = ModelMapper.info(clazz);
        synchronized (store) {
            ModelMapper.ensureSchema(store, info);
        }
        return new RealmQuery<>(this, info.className, clazz);
    }

    @Override
    List<Object> materialize(List<Store.Row> rows, Class<?> modelClass) {
        List<Object> result = new ArrayList<>(rows.size());
        synchronized (store) {
            Map<Long, RealmObject> made = new HashMap<>();
            for (Store.Row row : rows) {
                result.add(ModelMapper.fromRow(this, row, modelClass, made));
            }
        }
        return result;
    }

    // ---- writes ---------------------------------------------------------------------------

    /** Stores an unmanaged object (and what it links to); a stored primary key value is refused. */
    public <E extends RealmObject> E copyToRealm(E object) {
        return copy(object, false);
    }

    /** Stores an object, overwriting the stored object with the same primary key if there is one. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        if (object != null && !ModelMapper.hasPrimaryKey(object.getClass())) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + object.getClass());
        }
        return copy(object, true);
    }

    private <E extends RealmObject> E copy(E object, boolean update) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        checkOpen();
        checkInTransaction();
        if (object.realm_ == this && isLive(object)) {
            beforeAccess();
            return object;
        }
        beforeAccess();
        E result;
        synchronized (store) {
            Store.Row row = ModelMapper.copyToRow(this, object, update, new IdentityHashMap<>());
            @SuppressWarnings("unchecked")
            E made = (E) ModelMapper.fromRow(this, row, object.getClass(), new HashMap<>());
            result = made;
        }
        afterWrite();
        return result;
    }

    /** A deep unmanaged copy of a managed object, usable after the Realm is closed. */
    public <E extends RealmObject> E copyFromRealm(E object) {
        checkOpen();
        if (object == null || !object.isManaged() || !object.isValid()) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        @SuppressWarnings("unchecked")
        E copy = (E) ModelMapper.detachedCopy(object, new IdentityHashMap<>());
        return copy;
    }

    /** A new managed object (the model's field initializers give its values). */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        ModelMapper.ModelInfo info = ModelMapper.info(clazz);
        if (info.primaryKey != null) {
            throw new IllegalStateException("'" + info.className
                    + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        @SuppressWarnings("unchecked")
        E object = (E) info.newInstance();
        return copy(object, false);
    }

    /** A new managed object with the given primary key value, which must not be stored yet. */
    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        ModelMapper.ModelInfo info = ModelMapper.info(clazz);
        if (info.primaryKey == null) {
            throw new IllegalStateException("'" + info.className + "' has no primary key defined");
        }
        @SuppressWarnings("unchecked")
        E object = (E) info.newInstance();
        ModelMapper.writeField(object, info.primaryKey.name,
                Store.toJava(info.primaryKey.field.getType(), Store.canonical(info.primaryKey.type, primaryKeyValue)));
        return copy(object, false);
    }

    /** Deletes every stored object of the class. */
    public void delete(Class<? extends RealmObject> clazz) {
        ModelMapper.ModelInfo info = ModelMapper.info(clazz);
        checkOpen();
        checkInTransaction();
        beforeAccess();
        synchronized (store) {
            Store.ClassData cd = ModelMapper.ensureSchema(store, info);
            for (Store.Row row : new ArrayList<>(cd.rows)) {
                store.deleteRow(row);
            }
        }
        afterWrite();
    }

    /** Deletes every stored object of every class (the schema stays). */
    public void deleteAll() {
        checkOpen();
        checkInTransaction();
        beforeAccess();
        synchronized (store) {
            for (Store.ClassData cd : new ArrayList<>(store.classes.values())) {
                for (Store.Row row : new ArrayList<>(cd.rows)) {
                    store.deleteRow(row);
                }
            }
        }
        afterWrite();
    }

    // ---- managed objects ------------------------------------------------------------------

    void track(RealmObject object) {
        managed.add(object);
    }

    boolean isLive(RealmObject object) {
        if (isClosed()) {
            return false;
        }
        synchronized (store) {
            return store.row(object.rowId_) != null;
        }
    }

    void deleteManaged(RealmObject object) {
        checkOpen();
        checkInTransaction();
        beforeAccess();
        synchronized (store) {
            Store.Row row = store.row(object.rowId_);
            if (row == null) {
                throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
            }
            store.deleteRow(row);
        }
        afterWrite();
    }

    /** Inside a transaction, writes local changes of managed objects so reads and writes see them. */
    @Override
    void beforeAccess() {
        if (isInTransaction()) {
            flushAll();
        }
    }

    @Override
    void afterWrite() {
        refreshAll(false);
    }

    @Override
    void afterBegin() {
        refreshAll(false);
    }

    @Override
    void beforeCommit() {
        flushAll();
    }

    @Override
    void afterCancel() {
        refreshAll(true);
    }

    @Override
    void onClosed() {
        managed.clear();
    }

    private void flushAll() {
        synchronized (store) {
            for (RealmObject object : new ArrayList<>(managed)) {
                ModelMapper.flush(this, object);
            }
        }
    }

    private void refreshAll(boolean force) {
        synchronized (store) {
            for (Iterator<RealmObject> it = managed.iterator(); it.hasNext(); ) {
                if (store.row(it.next().rowId_) == null) {
                    it.remove();
                }
            }
            for (RealmObject object : new ArrayList<>(managed)) {
                ModelMapper.refresh(this, object, force);
            }
        }
    }
}
