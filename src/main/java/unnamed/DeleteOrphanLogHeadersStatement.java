/*
 * A Room shared statement that deletes every common_log_header row that has no matching
 * common_log_entry row.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOrphanLogHeadersStatement extends SharedSQLiteStatement {
   @Override
   public final String createQuery() {
      // The LEFT JOIN gives a NULL entry id only to headers that no entry points at through
      // header_id, so a header with one or more entries is kept.
      return "\n        DELETE FROM common_log_header WHERE id IN\n            (SELECT headerId FROM\n                (SELECT header.id as headerId, entry.id as entryId\n                    FROM common_log_header as header\n                        LEFT JOIN common_log_entry as entry ON header.id = entry.header_id\n                    WHERE entryId IS NULL))\n    ";
   }

   public DeleteOrphanLogHeadersStatement(RoomDatabase database) {
      super(database);
   }
}
