// Stand-in for the runtime's SQL library, written from the project's own callers:
// a local SQLite database over android.database.sqlite, and a cursor wrapper for its results.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL extends AbsObjectWrapper<SQLiteDatabase> {

    /** Opens dir/file read-write, creating the database file when create is true. */
    public void Initialize(String dir, String file, boolean create) {
        File f = dir == null || dir.isEmpty() ? new File(file) : new File(dir, file);
        int flags = SQLiteDatabase.OPEN_READWRITE | (create ? SQLiteDatabase.CREATE_IF_NECESSARY : 0);
        setObject(SQLiteDatabase.openDatabase(f.getPath(), null, flags));
    }

    public void ExecNonQuery(String sql) {
        db().execSQL(sql);
    }

    /** Runs a statement with its ? parameters bound, in order, to the items of args. */
    public void ExecNonQuery2(String sql, List args) {
        java.util.List<?> items = args == null ? null : (java.util.List<?>) args.getObject();
        db().execSQL(sql, items == null ? new Object[0] : items.toArray());
    }

    public Cursor ExecQuery(String sql) {
        return db().rawQuery(sql, null);
    }

    /** Runs a query with its ? parameters bound, in order, to args. */
    public Cursor ExecQuery2(String sql, String[] args) {
        return db().rawQuery(sql, args);
    }

    private SQLiteDatabase db() {
        SQLiteDatabase db = getObject();
        if (db == null) throw new IllegalStateException("SQL not initialized");
        return db;
    }

    /** Reads a query's rows: move with setPosition, read columns by name. */
    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() {
            return getObject().getCount();
        }

        public void setPosition(int row) {
            if (!getObject().moveToPosition(row))
                throw new IndexOutOfBoundsException("Row " + row + " of " + getObject().getCount());
        }

        /** The named column of the current row as text (null for SQL NULL). */
        public String GetString(String column) {
            Cursor c = getObject();
            return c.getString(c.getColumnIndexOrThrow(column));
        }

        public void Close() {
            getObject().close();
        }
    }
}
