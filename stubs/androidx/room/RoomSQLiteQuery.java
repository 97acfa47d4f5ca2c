// Stand-in for androidx.room:room-runtime (RoomSQLiteQuery); the real library is an AAR that is
// not served as a jar here.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * A query's SQL with its argument values kept until the query runs. Arguments that are never
 * bound are bound as NULL.
 */
public final class RoomSQLiteQuery implements SupportSQLiteQuery, SupportSQLiteProgram {
    private static final int NULL = 1;
    private static final int LONG = 2;
    private static final int DOUBLE = 3;
    private static final int STRING = 4;
    private static final int BLOB = 5;

    private final String sql;
    private final int argCount;
    private final int[] bindingTypes;
    private final long[] longBindings;
    private final double[] doubleBindings;
    private final String[] stringBindings;
    private final byte[][] blobBindings;

    private RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.argCount = argCount;
        // Index 0 is unused so that the arrays take the 1-based SQL argument indexes directly.
        this.bindingTypes = new int[argCount + 1];
        this.longBindings = new long[argCount + 1];
        this.doubleBindings = new double[argCount + 1];
        this.stringBindings = new String[argCount + 1];
        this.blobBindings = new byte[argCount + 1][];
    }

    /** A query for the given SQL with argCount ? placeholders. */
    public static RoomSQLiteQuery acquire(String query, int argumentCount) {
        return new RoomSQLiteQuery(query, argumentCount);
    }

    /** Ends the use of this query; its bound values are dropped. */
    public void release() {
        clearBindings();
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public int getArgCount() {
        return argCount;
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        for (int index = 1; index <= argCount; index++) {
            switch (bindingTypes[index]) {
                case LONG:
                    program.bindLong(index, longBindings[index]);
                    break;
                case DOUBLE:
                    program.bindDouble(index, doubleBindings[index]);
                    break;
                case STRING:
                    program.bindString(index, stringBindings[index]);
                    break;
                case BLOB:
                    program.bindBlob(index, blobBindings[index]);
                    break;
                default:
                    program.bindNull(index);
                    break;
            }
        }
    }

    @Override
    public void bindNull(int index) {
        set(index, NULL);
    }

    @Override
    public void bindLong(int index, long value) {
        set(index, LONG);
        longBindings[index] = value;
    }

    @Override
    public void bindDouble(int index, double value) {
        set(index, DOUBLE);
        doubleBindings[index] = value;
    }

    @Override
    public void bindString(int index, String value) {
        if (value == null) {
            throw new IllegalArgumentException("the bind value at index " + index + " is null");
        }
        set(index, STRING);
        stringBindings[index] = value;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        if (value == null) {
            throw new IllegalArgumentException("the bind value at index " + index + " is null");
        }
        set(index, BLOB);
        blobBindings[index] = value;
    }

    @Override
    public void clearBindings() {
        for (int i = 0; i <= argCount; i++) {
            bindingTypes[i] = 0;
            stringBindings[i] = null;
            blobBindings[i] = null;
        }
    }

    @Override
    public void close() {
        // Nothing is held open; release() is what ends the query's use.
    }

    private void set(int index, int type) {
        if (index < 1 || index > argCount) {
            throw new IllegalArgumentException("Cannot bind argument at index " + index
                    + " because the index is out of range. The statement has " + argCount
                    + " parameters.");
        }
        bindingTypes[index] = type;
        stringBindings[index] = null;
        blobBindings[index] = null;
    }
}
