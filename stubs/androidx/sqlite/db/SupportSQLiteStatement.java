// Stand-in for androidx.sqlite:sqlite (SupportSQLiteStatement); the real library is an AAR that is
// not served as a jar here.
package androidx.sqlite.db;

/** A compiled statement that can be bound and run again and again. */
public interface SupportSQLiteStatement extends SupportSQLiteProgram {
    /** Runs a statement that returns no rows (not SELECT, INSERT, UPDATE or DELETE). */
    void execute();

    /** Runs an UPDATE or DELETE and returns the number of rows changed. */
    int executeUpdateDelete();

    /** Runs an INSERT and returns the new row id, or -1 if no row was inserted. */
    long executeInsert();

    /** Runs a query returning one row with one column and returns it as a long. */
    long simpleQueryForLong();

    /** Runs a query returning one row with one column and returns it as a string. */
    String simpleQueryForString();
}
