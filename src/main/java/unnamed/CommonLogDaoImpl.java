/*
 * Room data access for a log store made of header rows and entry rows that point to them by
 * header_id. The overridden composite methods run the base class's logic inside one transaction,
 * so its several statements commit together or not at all. The single-statement methods follow
 * Room's pattern: assert that no suspending transaction is open, bind arguments, execute inside a
 * transaction and end it in finally. Shared prepared statements are acquired for each call and
 * released after the transaction ends.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bramenia.android.common.log.persist.CommonLogDao;
import com.bramenia.android.common.log.persist.CommonLogDatabase_Impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CommonLogDaoImpl extends CommonLogDao {
    public static final int DB_VERSION = 0;
    public final CommonLogDatabase_Impl database;
    public final LogHeaderInsertionAdapter headerInsertionAdapter;
    public final LogEntryInsertionAdapter entryInsertionAdapter;
    public final DeleteOrphanLogHeadersStatement deleteOrphanHeadersStatement;
    public final DeleteEntriesBeforeStatement deleteEntriesBeforeStatement;

    public CommonLogDaoImpl(CommonLogDatabase_Impl commonLogDatabase_Impl) {
        this.database = commonLogDatabase_Impl;
        this.headerInsertionAdapter = new LogHeaderInsertionAdapter(commonLogDatabase_Impl);
        this.entryInsertionAdapter = new LogEntryInsertionAdapter(commonLogDatabase_Impl);
        this.deleteOrphanHeadersStatement = new DeleteOrphanLogHeadersStatement(commonLogDatabase_Impl);
        this.deleteEntriesBeforeStatement = new DeleteEntriesBeforeStatement(commonLogDatabase_Impl);
    }

    /**
     * endTransaction in finally rolls the base work back if it throws before
     * setTransactionSuccessful is reached.
     */
    @Override
    public final void deleteEntries(List<Long> ids) {
        RoomDatabase db = this.database;
        db.beginTransaction();
        try {
            super.deleteEntries(ids);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void deleteOutdatedEntries(long maxId) {
        RoomDatabase db = this.database;
        db.beginTransaction();
        try {
            super.deleteOutdatedEntries(maxId);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void insertHeaderWithEntries(CommonLogHeader header, List<CommonLogEntry> entries) {
        RoomDatabase db = this.database;
        db.beginTransaction();
        try {
            super.insertHeaderWithEntries(header, entries);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Headers and their entries are read within one transaction, and the list is returned only
     * after the transaction has ended.
     */
    @Override
    public final List<kotlin.Pair<CommonLogHeader, List<CommonLogEntry>>> loadGroupedEntries(int limit) {
        RoomDatabase db = this.database;
        db.beginTransaction();
        List<kotlin.Pair<CommonLogHeader, List<CommonLogEntry>>> list;
        try {
            list = super.loadGroupedEntries(limit);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return list;
    }

    @Override
    public final void insertEntries(List<CommonLogEntry> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.entryInsertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void deleteOrphanHeaders() {
        this.database.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = this.deleteOrphanHeadersStatement;
        // The statement is acquired before the transaction and released in finally, after
        // endTransaction, so later calls can reuse it.
        SupportSQLiteStatement acquire = statement.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            statement.release(acquire);
        }
    }

    @Override
    public final void deleteEntriesBefore(long maxId) {
        this.database.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = this.deleteEntriesBeforeStatement;
        SupportSQLiteStatement acquire = statement.acquire();
        // maxId fills the statement's single placeholder before execution.
        acquire.bindLong(1, maxId);
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            statement.release(acquire);
        }
    }

    @Override
    public final void deleteEntriesByIds(List<Long> ids) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("DELETE FROM common_log_entry WHERE id IN (");
        // One placeholder per id, so three ids yield IN (?,?,?); binding indexes start at 1 to
        // match SQLite.
        StringUtil.appendPlaceholders(newStringBuilder, ids.size());
        newStringBuilder.append(")");
        SupportSQLiteStatement compileStatement = this.database.compileStatement(newStringBuilder.toString());
        Iterator<Long> it = ids.iterator();
        int i = 1;
        while (it.hasNext()) {
            Long next = it.next();
            // A null element is bound as SQL NULL, which matches no id.
            if (next == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, next.longValue());
            }
            i++;
        }
        this.database.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final List<JoinedRow> queryJoinedRows(int limit) {
        // The limit is bound as parameter 1; each row pairs an entry with its header's data.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("\n        SELECT entry.header_id as headerId, entry.id as entryId,\n            header.data as headerData, entry.data as entryData\n            FROM common_log_entry as entry\n                INNER JOIN common_log_header as header ON entry.header_id = header.id\n            LIMIT ?\n    ", 1);
        roomQuery.bindLong(1, limit);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, roomQuery, false, null);
        try {
            ArrayList<JoinedRow> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // Columns 0 to 3 are headerId, entryId, headerData and entryData; null blobs stay
                // null.
                arrayList.add(new JoinedRow(query.getLong(0), query.getLong(1), query.isNull(2) ? null : query.getBlob(2), query.isNull(3) ? null : query.getBlob(3)));
            }
            return arrayList;
        } finally {
            // The cursor and the pooled query are released even if reading a row throws.
            query.close();
            roomQuery.release();
        }
    }

    @Override
    public final long insertHeader(CommonLogHeader header) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the row id of the inserted header, read before the transaction is committed.
            long insertAndReturnId = this.headerInsertionAdapter.insertAndReturnId(header);
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }
}
