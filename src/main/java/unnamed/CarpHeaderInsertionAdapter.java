/*
 * Room insertion adapter that writes CarpHeaderEntity rows into carp_header, replacing any
 * existing row that collides on insert.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CarpHeaderInsertionAdapter extends EntityInsertionAdapter {
    public CarpHeaderInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // The cast throws ClassCastException if any other entity type is passed in.
        CarpHeaderEntity carpHeader = (CarpHeaderEntity) obj;
        byte[] bArr = carpHeader.rawBytes;
        if (bArr == null) {
            // A null data array is bound as SQL NULL rather than as an empty blob.
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindBlob(1, bArr);
        }
        supportSQLiteStatement.bindLong(2, carpHeader.id);
    }

    @Override
    public final String createQuery() {
        // The bound values follow the column order: data is parameter 1 and id is parameter 2. The
        // nullif turns an id of 0 into NULL instead of storing 0, while any other id is written as
        // given.
        return "INSERT OR REPLACE INTO `carp_header` (`data`,`id`) VALUES (?,nullif(?, 0))";
    }
}
