/*
 * Reads and deletes records in one SQLite table keyed by _key. getKeys returns the oldest rows by
 * _time, up to a limit, as key and value pairs. removeKeys deletes a set of keys, so a batch read
 * by key can later be removed by the same keys.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;

import java.util.LinkedList;
import java.util.Set;

/** The old Frog client's record store: frogKeyValueTable(_key, _value, _time). */
public final class CacheDatabaseHelper extends SQLiteOpenHelper {
    public CacheDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS makes creation a no-op when the table already exists. Because _key is the
        // PRIMARY KEY, each key has at most one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS frogKeyValueTable (_key TEXT PRIMARY KEY, _value TEXT, _time INTEGER)");
    }

    /**
     * An upgrade leaves the table and its rows unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The oldest records, at most limit of them, as (key, JSON text) pairs. */
    public LinkedList<Pair<String, String>> getKeys(int limit) {
        LinkedList<Pair<String, String>> records = new LinkedList<>();
        // try-with-resources closes the cursor even if reading throws. The limit is bound as a
        // string argument, so 50 becomes "50".
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT _key, _value FROM frogKeyValueTable ORDER BY _time LIMIT ?", new String[]{String.valueOf(limit)})) {
            while (cursor.moveToNext()) {
                records.add(new Pair<>(cursor.getString(0), cursor.getString(1)));
            }
        }
        return records;
    }

    /**
     * Each key is deleted by its own statement, with no transaction around them. A key that is not
     * in the table deletes nothing.
     */
    public void removeKeys(Set<String> keys) {
        SQLiteDatabase db = getWritableDatabase();
        for (String key : keys) {
            db.delete("frogKeyValueTable", "_key = ?", new String[]{key});
        }
    }
}
