package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class YtkDbHelperBase extends SQLiteOpenHelper {
    public YtkDbHelperBase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public String getDbName() {
        return "YtkDbHelper";
    }

    /**
     * Final and empty, so subclasses cannot create tables here.
     */
    @Override
    public final void onCreate(SQLiteDatabase database) {
    }

    /**
     * Returns null, not an empty array, when values is null or empty. A null element
     * becomes "null" through String.valueOf.
     */
    public static String[] toStringArray(Object... values) {
        if (values == null || values.length == 0) {
            return null;
        }
        int length = values.length;
        String[] strings = new String[length];
        for (int i = 0; i < length; i++) {
            strings[i] = String.valueOf(values[i]);
        }
        return strings;
    }
}
