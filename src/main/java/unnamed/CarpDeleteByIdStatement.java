package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Deletes the entries stored before the time bound to its one placeholder. */
public final class CarpDeleteByIdStatement extends SharedSQLiteStatement {
    public CarpDeleteByIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM carp_entry WHERE timestamp < ?";
    }
}
