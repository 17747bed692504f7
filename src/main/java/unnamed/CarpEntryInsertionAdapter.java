/*
 * Binds a CarpEntryEntity to Room's insert for carp_entry in the column order data, header_id,
 * timestamp, id. INSERT OR REPLACE overwrites any row with the same id.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CarpEntryInsertionAdapter extends EntityInsertionAdapter<CarpEntryEntity> {
    public CarpEntryInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, CarpEntryEntity entry) {
        statement.bindBlob(1, entry.rawBytes);
        statement.bindLong(2, entry.headerId);
        statement.bindLong(3, entry.timestamp);
        // nullif turns an id of 0 into NULL, so SQLite assigns a new row id. A nonzero id replaces
        // that row.
        statement.bindLong(4, entry.id);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `carp_entry` (`data`,`header_id`,`timestamp`,`id`) VALUES (?,?,?,nullif(?, 0))";
    }
}
