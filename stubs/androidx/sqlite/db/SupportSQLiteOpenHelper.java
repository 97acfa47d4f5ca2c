// Stand-in for androidx.sqlite:sqlite (SupportSQLiteOpenHelper); the real library is an AAR that is
// not served as a jar here.
package androidx.sqlite.db;

import android.content.Context;

import java.io.Closeable;

/** Opens a database file, creating or upgrading it through a {@link Callback}. */
public interface SupportSQLiteOpenHelper extends Closeable {
    /** The database file name, or null for an in-memory database. */
    String getDatabaseName();

    SupportSQLiteDatabase getWritableDatabase();

    SupportSQLiteDatabase getReadableDatabase();

    @Override
    void close();

    /** Told when the database is configured, created, upgraded, downgraded and opened. */
    abstract class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public void onConfigure(SupportSQLiteDatabase db) {
        }

        public abstract void onCreate(SupportSQLiteDatabase db);

        public abstract void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion);

        public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            throw new android.database.sqlite.SQLiteException("Can't downgrade database from version "
                    + oldVersion + " to " + newVersion);
        }

        public void onOpen(SupportSQLiteDatabase db) {
        }
    }

    /** What to open: a context, a file name (null for in-memory) and the callback. */
    final class Configuration {
        public final Context context;
        public final String name;
        public final Callback callback;

        public Configuration(Context context, String name, Callback callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }

        public static Builder builder(Context context) {
            return new Builder(context);
        }

        /** Collects the context, name and callback of a {@link Configuration}. */
        public static final class Builder {
            private final Context context;
            private String name;
            private Callback callback;

            Builder(Context context) {
                this.context = context;
            }

            public Builder name(String name) {
                this.name = name;
                return this;
            }

            public Builder callback(Callback callback) {
                this.callback = callback;
                return this;
            }

            public Configuration build() {
                if (context == null) {
                    throw new IllegalArgumentException("Must set a non-null context to create the"
                            + " configuration.");
                }
                if (callback == null) {
                    throw new IllegalArgumentException("Must set a callback to create the"
                            + " configuration.");
                }
                return new Configuration(context, name, callback);
            }
        }
    }

    /** Makes an open helper for a configuration. */
    interface Factory {
        SupportSQLiteOpenHelper create(Configuration configuration);
    }
}
