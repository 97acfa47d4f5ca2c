// Stand-in for androidx.sqlite:sqlite-framework (FrameworkSQLiteOpenHelper); the real library is
// an AAR that is not served as a jar here.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * A SupportSQLiteOpenHelper over android.database.sqlite.SQLiteOpenHelper: the framework helper
 * opens the file and its callbacks are passed on to the configured Callback.
 */
class FrameworkSQLiteOpenHelper implements SupportSQLiteOpenHelper {
    private final String name;
    private final OpenHelper delegate;

    FrameworkSQLiteOpenHelper(Configuration configuration) {
        this.name = configuration.name;
        this.delegate = new OpenHelper(configuration);
    }

    @Override
    public String getDatabaseName() {
        return name;
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return delegate.wrap(delegate.getWritableDatabase());
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return delegate.wrap(delegate.getReadableDatabase());
    }

    @Override
    public void close() {
        delegate.close();
    }

    private static final class OpenHelper extends SQLiteOpenHelper {
        private final Callback callback;
        private FrameworkSQLiteDatabase wrapped;

        OpenHelper(Configuration configuration) {
            // No database error handler is passed to the framework helper, so this stub never
            // calls Callback.onCorruption; the real helper installs a handler that forwards
            // corruption to it.
            super(configuration.context, configuration.name, null, configuration.callback.version);
            this.callback = configuration.callback;
        }

        /** One wrapper per framework database object, made again when the helper reopens. */
        synchronized FrameworkSQLiteDatabase wrap(SQLiteDatabase db) {
            if (wrapped == null || !wrapped.wraps(db)) {
                wrapped = new FrameworkSQLiteDatabase(db);
            }
            return wrapped;
        }

        @Override
        public void onConfigure(SQLiteDatabase db) {
            callback.onConfigure(wrap(db));
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            callback.onCreate(wrap(db));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            callback.onUpgrade(wrap(db), oldVersion, newVersion);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            callback.onDowngrade(wrap(db), oldVersion, newVersion);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            callback.onOpen(wrap(db));
        }

        @Override
        public synchronized void close() {
            super.close();
            wrapped = null;
        }
    }
}
