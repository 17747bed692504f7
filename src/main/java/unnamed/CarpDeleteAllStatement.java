/*
 * Deletes carp_header rows that no carp_entry row references. It uses a left join in which a
 * header without entries gets a null entry id. The statement takes no arguments, so running it
 * after entries are deleted also removes the headers they left behind.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Deletes the headers that no entry points at any more. */
public final class CarpDeleteAllStatement extends SharedSQLiteStatement {
    public CarpDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "\n        DELETE FROM carp_header WHERE id IN\n            (SELECT headerId FROM\n                (SELECT carp_header.id as headerId, carp_entry.id as entryId\n                    FROM carp_header LEFT JOIN carp_entry ON carp_header.id = carp_entry.header_id\n                    WHERE entryId IS NULL))\n    ";
    }
}
