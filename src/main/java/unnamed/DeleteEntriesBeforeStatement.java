package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Deletes the log entries stored before the time bound to its one placeholder. */
public final class DeleteEntriesBeforeStatement extends SharedSQLiteStatement {
    public DeleteEntriesBeforeStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM common_log_entry WHERE timestamp < ?";
    }
}
