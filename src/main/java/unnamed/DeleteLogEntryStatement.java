/*
 * Holds the single Room SQL statement that deletes every common_log_entry row whose timestamp is
 * older than the bound value.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteLogEntryStatement extends SharedSQLiteStatement {
    public DeleteLogEntryStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // The one placeholder takes the cutoff timestamp; rows exactly equal to it are kept.
        return "DELETE FROM common_log_entry WHERE timestamp < ?";
    }
}
