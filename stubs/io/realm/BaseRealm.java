// Stand-in for Realm (BaseRealm, the part shared by Realm and DynamicRealm: opening, version check
// and migration, transactions, closing). The real Realm is a native library that is not served as
// a jar, so this plain-Java stand-in replaces it on the JVM.
package io.realm;

import java.io.Closeable;
import java.util.List;
import java.util.Map;

/**
 * An open view of one Realm file. Instances are cached per thread and per file: getInstance on a
 * thread that already has one open returns it and counts one more reference; close() gives one
 * back and the last one really closes.
 */
public abstract class BaseRealm implements Closeable {
    final RealmConfiguration configuration;
    final Store store;
    /** The per-thread cache this instance sits in, or null for the internal migration realm. */
    private final Map<String, ? extends BaseRealm> threadCache;
    int refCount = 1;
    private boolean closed;
    private boolean inTransaction;

    BaseRealm(RealmConfiguration configuration, Store store, Map<String, ? extends BaseRealm> threadCache) {
        this.configuration = configuration;
        this.store = store;
        this.threadCache = threadCache;
    }

    /** Makes an instance over an acquired store, placed in the thread's cache. */
    interface Opener<R extends BaseRealm> {
        R open(RealmConfiguration configuration, Store store, Map<String, R> threadCache);
    }

    /**
     * The thread's open instance for the configuration's file, with one more reference; else the
     * file is acquired, brought to the configuration's version (see prepare) and a new instance made.
     */
    static <R extends BaseRealm> R instance(RealmConfiguration configuration, Map<String, R> cache,
                                            boolean dynamic, Opener<R> opener) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        R realm = cache.get(configuration.getPath());
        if (realm != null && !realm.isClosed()) {
            realm.refCount++;
            return realm;
        }
        Store store = Store.acquire(configuration.getFile());
        try {
            prepare(store, configuration, dynamic);
        } catch (RuntimeException | Error e) {
            store.release();
            throw e;
        }
        realm = opener.open(configuration, store, cache);
        cache.put(configuration.getPath(), realm);
        return realm;
    }

    /** Runs the body in a write transaction and commits it, or cancels it if the body throws. */
    void inTransaction(Object transaction, Runnable body) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            body.run();
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /**
     * Brings a freshly acquired store to the configuration's schema version: a new file takes the
     * version; an older file runs the configured migration (inside a write transaction on a
     * DynamicRealm) and stores the new version; a newer file is refused.
     */
    static void prepare(Store store, RealmConfiguration config, boolean dynamic) {
        long wanted = config.getSchemaVersion();
        synchronized (store) {
            if (!store.onDisk) {
                store.version = wanted;
                store.save();
                return;
            }
            if (wanted < store.version) {
                throw new IllegalArgumentException("Provided schema version " + wanted
                        + " is less than last set version " + store.version + ". (" + config.getPath() + ")");
            }
            if (wanted == store.version) {
                return;
            }
            if (config.getMigration() == null) {
                if (dynamic) {
                    store.version = wanted;
                    store.save();
                    return;
                }
                throw new IllegalStateException("Migration is required: the file " + config.getPath()
                        + " has schema version " + store.version + ", the configuration asks for " + wanted
                        + " and no RealmMigration is set");
            }
        }
        DynamicRealm migrationRealm = new DynamicRealm(config, store, null);
        migrationRealm.beginTransaction();
        try {
            long oldVersion;
            synchronized (store) {
                oldVersion = store.version;
            }
            // Another thread may have migrated while this one waited for the write lock.
            if (oldVersion < wanted) {
                config.getMigration().migrate(migrationRealm, oldVersion, wanted);
                synchronized (store) {
                    store.version = wanted;
                    store.validated.clear();
                }
            }
            migrationRealm.commitTransaction();
        } finally {
            if (migrationRealm.isInTransaction()) {
                migrationRealm.cancelTransaction();
            }
            ((BaseRealm) migrationRealm).closed = true;
        }
    }

    // ---- transactions ---------------------------------------------------------------------

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.getPath());
        }
        store.acquireWrite(this);
        inTransaction = true;
        afterBegin();
    }

    public void commitTransaction() {
        checkOpen();
        checkInTransaction();
        try {
            beforeCommit();
            store.save();
        } catch (RuntimeException | Error e) {
            synchronized (store) {
                store.load();
            }
            afterCancel();
            throw e;
        } finally {
            inTransaction = false;
            store.releaseWrite(this);
        }
    }

    /** Throws away the changes of the current write transaction (the file is reloaded). */
    public void cancelTransaction() {
        checkOpen();
        checkInTransaction();
        try {
            synchronized (store) {
                store.load();
            }
            afterCancel();
        } finally {
            inTransaction = false;
            store.releaseWrite(this);
        }
    }

    public boolean isInTransaction() {
        return !closed && inTransaction;
    }

    // ---- state ----------------------------------------------------------------------------

    public boolean isClosed() {
        return closed;
    }

    /** The schema version of the file. */
    public long getVersion() {
        checkOpen();
        synchronized (store) {
            return store.version;
        }
    }

    /**
     * Gives back one reference; the last one closes the instance (an open write transaction is
     * cancelled). Closing an already closed instance does nothing.
     */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (--refCount > 0) {
            return;
        }
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
        if (threadCache != null) {
            threadCache.remove(configuration.getPath(), this);
            store.release();
        }
        onClosed();
    }

    // ---- helpers for subclasses and queries -----------------------------------------------

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** Rows of a class matching every [field, canonical value] condition. */
    List<Store.Row> queryRows(String className, List<Object[]> conditions) {
        checkOpen();
        beforeAccess();
        synchronized (store) {
            return store.query(className, conditions);
        }
    }

    /** Deletes rows (used by RealmResults.deleteAllFromRealm). */
    void deleteRows(List<Store.Row> rows) {
        checkOpen();
        checkInTransaction();
        beforeAccess();
        synchronized (store) {
            for (Store.Row row : rows) {
                store.deleteRow(row);
            }
        }
        afterWrite();
    }

    /** Turns rows into the objects handed out by queries of this realm. */
    abstract List<Object> materialize(List<Store.Row> rows, Class<?> modelClass);

    /** Before data is read or written. */
    void beforeAccess() {
    }

    /** After rows were changed by this realm. */
    void afterWrite() {
    }

    void afterBegin() {
    }

    void beforeCommit() {
    }

    void afterCancel() {
    }

    void onClosed() {
    }
}
