/*
 * Binds a CommonLogEntry to an insert-or-replace into common_log_entry.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LogEntryInsertionAdapter extends EntityInsertionAdapter<CommonLogEntry> {
    public LogEntryInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, CommonLogEntry entry) {
        // Indexes are 1-based and follow the column order of createQuery.
        statement.bindBlob(1, entry.data);
        statement.bindLong(2, entry.timestamp);
        statement.bindLong(3, entry.headerId);
        statement.bindLong(4, entry.id);
    }

    @Override
    public String createQuery() {
        // nullif binds an id of 0 as NULL, and OR REPLACE overwrites a row whose key conflicts.
        return "INSERT OR REPLACE INTO `common_log_entry` (`data`,`timestamp`,`header_id`,`id`) VALUES (?,?,?,nullif(?, 0))";
    }
}
