package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the frog_item rows stored before a time.
 */
public final class FrogItemDeleteHelper extends SharedSQLiteStatement {
    public FrogItemDeleteHelper(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM frog_item WHERE timestamp < ?";
    }
}
