/*
 * Binds a CommonLogHeader to the Room insert statement for the common_log_header table.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LogHeaderInsertionAdapter extends EntityInsertionAdapter<CommonLogHeader> {
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, CommonLogHeader commonLogHeader) {
        CommonLogHeader commonLogHeader2 = commonLogHeader;
        byte[] bArr = commonLogHeader2.data;
        // A null data array is stored as SQL NULL rather than as an empty blob.
        if (bArr == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindBlob(1, bArr);
        }
        // Parameter 2 goes through nullif, so a rowId of 0 is inserted as NULL. With INSERT OR
        // REPLACE, an existing row with a conflicting key is replaced.
        supportSQLiteStatement.bindLong(2, commonLogHeader2.rowId);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `common_log_header` (`data`,`id`) VALUES (?,nullif(?, 0))";
    }

    public LogHeaderInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
