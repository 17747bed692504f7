/*
 * Binds each PacketEntity's timestamp, id and data to Room's insert statement for frog_item.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inserts Frog packet rows into frog_item; an id of 0 lets the database assign one.
 */
public final class FrogItemInsertHelper extends EntityInsertionAdapter<PacketEntity> {
    public FrogItemInsertHelper(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        // INSERT OR ABORT fails the insert when a row with the same id already exists.
        return "INSERT OR ABORT INTO `frog_item` (`timestamp`,`id`,`data`) VALUES (?,nullif(?, 0),?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, PacketEntity entity) {
        // Indices 1 to 3 follow the column order in createQuery: timestamp, id, data.
        statement.bindLong(1, entity.getTimestamp());
        statement.bindLong(2, entity.getId());
        statement.bindBlob(3, entity.getData());
    }
}
