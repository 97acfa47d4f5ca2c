// Stand-in for androidx.room:room-runtime (androidx.room.util.CursorUtil); the real library is an
// AAR that is not served as a jar here.
package androidx.room.util;

import android.database.Cursor;
import android.database.MatrixCursor;

import java.util.Arrays;

/** Column lookups and copying for cursors that generated DAO code reads. */
public final class CursorUtil {
    private CursorUtil() {
    }

    /**
     * The index of the named column, or -1. A name given without backticks also matches a column
     * named with them, and a column reported as {@code table.name} matches {@code name}.
     */
    public static int getColumnIndex(Cursor c, String name) {
        int index = c.getColumnIndex(name);
        if (index >= 0) {
            return index;
        }
        index = c.getColumnIndex("`" + name + "`");
        if (index >= 0) {
            return index;
        }
        String[] columnNames = c.getColumnNames();
        String dotName = "." + name;
        String dotQuotedName = "." + name + "`";
        for (int i = 0; i < columnNames.length; i++) {
            String column = columnNames[i];
            if (column.length() >= name.length() + 2
                    && (column.endsWith(dotName) || column.endsWith(dotQuotedName))) {
                return i;
            }
        }
        return -1;
    }

    /** Like {@link #getColumnIndex}, but a missing column throws IllegalArgumentException. */
    public static int getColumnIndexOrThrow(Cursor c, String name) {
        int index = getColumnIndex(c, name);
        if (index >= 0) {
            return index;
        }
        throw new IllegalArgumentException("column '" + name + "' does not exist. Available"
                + " columns: " + Arrays.toString(c.getColumnNames()));
    }

    /** Copies every row into memory, closes the given cursor and returns the copy. */
    public static Cursor copyAndClose(Cursor c) {
        try {
            MatrixCursor copy = new MatrixCursor(c.getColumnNames(), c.getCount());
            int columns = c.getColumnCount();
            while (c.moveToNext()) {
                Object[] row = new Object[columns];
                for (int i = 0; i < columns; i++) {
                    switch (c.getType(i)) {
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = c.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = c.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = c.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = c.getBlob(i);
                            break;
                        default:
                            row[i] = null;
                            break;
                    }
                }
                copy.addRow(row);
            }
            return copy;
        } finally {
            c.close();
        }
    }
}
