// Stand-in for androidx.sqlite:sqlite (SupportSQLiteQuery); the real library is an AAR that is not
// served as a jar here.
package androidx.sqlite.db;

/** A query's SQL together with the arguments it binds into a program. */
public interface SupportSQLiteQuery {
    String getSql();

    /** Binds this query's arguments into the given program. */
    void bindTo(SupportSQLiteProgram statement);

    int getArgCount();
}
