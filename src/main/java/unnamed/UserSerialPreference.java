package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A key-value table kept per user id in the app's database: a row is (id, key, value). Reads are
 * plain SQL over the table; writes go through {@link #editor}, one commit at a time.
 */
public final class UserSerialPreference {
    /** Reads one value from the first row of a query. */
    public interface ValueReader {
        String read(Cursor cursor);
    }

    public final String table;
    public final ValueReader stringReader = cursor -> cursor.getString(0);
    public Editor editor;
    private final SQLiteOpenHelper helper;

    public UserSerialPreference(String dbName, final String table) {
        this.table = table;
        this.helper = new SQLiteOpenHelper(AppContextUtils.getAppContext(), dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER, key TEXT, value TEXT, PRIMARY KEY (id, key))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public String buildQuery(String column, String where) {
        return "SELECT " + column + " FROM " + table + " WHERE " + where;
    }

    /** The first row's value, or null when no row matches. */
    public String query(String sql, ValueReader reader, Object... args) {
        String[] selectionArgs = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            selectionArgs[i] = String.valueOf(args[i]);
        }
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(sql, selectionArgs)) {
            return cursor.moveToFirst() ? reader.read(cursor) : null;
        }
    }

    public void prepareEditor() {
        editor = new Editor();
    }

    /** Writes for one user (userId), applied together on commit. */
    public final class Editor {
        public int userId;
        private boolean clearAll;
        private final List<ContentValues> puts = new ArrayList<>();
        private final List<String> removes = new ArrayList<>();

        public Editor putString(String key, String value) {
            ContentValues values = new ContentValues();
            values.put("id", userId);
            values.put("key", key);
            values.put("value", value);
            puts.add(values);
            return this;
        }

        public Editor remove(String key) {
            removes.add(key);
            return this;
        }

        /** Drops every user's rows. */
        public Editor clear() {
            clearAll = true;
            return this;
        }

        public void commit() {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
                if (clearAll) {
                    db.delete(table, null, null);
                }
                for (String key : removes) {
                    db.delete(table, "id=? AND key=?", new String[]{String.valueOf(userId), key});
                }
                for (ContentValues values : puts) {
                    db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }
}
