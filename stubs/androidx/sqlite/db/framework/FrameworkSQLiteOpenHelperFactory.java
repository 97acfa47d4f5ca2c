// Stand-in for androidx.sqlite:sqlite-framework (FrameworkSQLiteOpenHelperFactory); the real
// library is an AAR that is not served as a jar here.
package androidx.sqlite.db.framework;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** Makes open helpers backed by Android's own SQLite (android.database.sqlite). */
public final class FrameworkSQLiteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelper(configuration);
    }
}
