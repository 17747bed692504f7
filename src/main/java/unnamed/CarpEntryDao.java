/*
 * Stores and reads carp entries and their headers with Room over the carp_entry and carp_header
 * tables. Every write opens a transaction on __db, marks it successful only after its statement or
 * adapter call returns, and ends it in finally, so a throw rolls that work back. The last four
 * methods run the superclass's logic inside one such transaction. Shared prepared statements are
 * acquired per call and released in finally.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bramenia.android.carp.persist.CarpDatabase_Impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CarpEntryDao extends CarpDao {
    public static final int version = 0;
    /**
     * Database that every query, statement and transaction here goes through.
     */
    public final CarpDatabase_Impl __db;
    public final CarpHeaderInsertionAdapter __insertionAdapterOfCarpHeader;
    public final CarpEntryInsertionAdapter __insertionAdapterOfCarpEntry;
    public final CarpDeleteAllStatement __preparedStmtOfDeleteAll;
    public final CarpDeleteByIdStatement __preparedStmtOfDeleteById;

    public CarpEntryDao(CarpDatabase_Impl roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfCarpHeader = new CarpHeaderInsertionAdapter(roomDatabase);
        this.__insertionAdapterOfCarpEntry = new CarpEntryInsertionAdapter(roomDatabase);
        this.__preparedStmtOfDeleteAll = new CarpDeleteAllStatement(roomDatabase);
        this.__preparedStmtOfDeleteById = new CarpDeleteByIdStatement(roomDatabase);
    }

    @Override
    public final void deleteEntriesBefore(long j) {
        // Room's guard against calling this blocking write from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        // The statement is shared through its holder, and j is bound as its only argument at index
        // 1; releasing it in finally returns it for reuse even when the update throws.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteById.acquire();
        acquire.bindLong(1, j);
        // Without setTransactionSuccessful, endTransaction rolls back, so a failed delete changes
        // no rows.
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteById.release(acquire);
        }
    }

    @Override
    public final void deleteEntriesByIds(List<Long> list) {
        this.__db.assertNotSuspendingTransaction();
        // Builds the IN list with one placeholder per id, e.g. three ids give "DELETE FROM
        // carp_entry WHERE id IN (?,?,?)".
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("DELETE FROM carp_entry WHERE id IN (");
        StringUtil.appendPlaceholders(newStringBuilder, list.size());
        newStringBuilder.append(")");
        // Compiled fresh on each call because the SQL text depends on the list size, so there is
        // no shared statement to release.
        SupportSQLiteStatement compileStatement = this.__db.compileStatement(newStringBuilder.toString());
        // Bind indexes are 1-based and follow list order; a null element is bound as SQL NULL,
        // which matches no id.
        int i = 1;
        Iterator<Long> it = list.iterator();
        while (it.hasNext()) {
            Long next = it.next();
            if (next == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, next.longValue());
            }
            i++;
        }
        this.__db.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void deleteOrphanHeaders() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
    }

    @Override
    public final void insertEntries(List<CarpEntryEntity> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All entities in the list commit together, or on a throw none do.
            this.__insertionAdapterOfCarpEntry.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final long insertHeader(CarpHeaderEntity header) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The new row id is returned from inside try, but finally still ends the transaction
            // first, so the header is committed before the caller sees the id.
            long insertAndReturnId = this.__insertionAdapterOfCarpHeader.insertAndReturnId(header);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final ArrayList queryEntryHeaderJoin(int i) {
        // The trailing 1 is the number of bind arguments, here the LIMIT; the inner join leaves
        // out entries whose header_id matches no header.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT entry.header_id as headerId, entry.id as entryId, header.data as headerData, entry.data as entryData\n            FROM carp_entry as entry INNER JOIN carp_header as header ON entry.header_id = header.id\n            LIMIT ?\n    ", 1);
        // For i = 50 at most 50 joined rows come back; with no ORDER BY their order is left to
        // SQLite.
        acquire.bindLong(1, (long) i);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Columns follow the SELECT order: headerId, entryId, headerData, entryData.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // NULL data columns become null arrays instead of being read with getBlob.
                arrayList.add(new CarpEntryWithHeader(query.getLong(0), query.getLong(1), query.isNull(2) ? null : query.getBlob(2), query.isNull(3) ? null : query.getBlob(3)));
            }
            return arrayList;
        } finally {
            // Runs even when mapping a row throws, closing the cursor and returning the query
            // object to Room's pool.
            query.close();
            acquire.release();
        }
    }

    @Override
    public final void deleteEntriesInBatches(List<Long> list) {
        // No suspending-transaction check here; a failure inside the superclass call rolls back
        // everything it wrote.
        this.__db.beginTransaction();
        try {
            super.deleteEntriesInBatches(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void deleteOlderEntries(long j) {
        this.__db.beginTransaction();
        try {
            super.deleteOlderEntries(j);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertHeaderWithEntries(CarpHeaderEntity header, List<CarpEntryEntity> list) {
        this.__db.beginTransaction();
        try {
            super.insertHeaderWithEntries(header, list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final ArrayList<kotlin.Pair<CarpHeaderEntity, List<CarpEntryEntity>>> loadHeadersWithEntries(int i) {
        this.__db.beginTransaction();
        try {
            ArrayList loadHeadersWithEntries = super.loadHeadersWithEntries(i);
            this.__db.setTransactionSuccessful();
            return loadHeadersWithEntries;
        } finally {
            this.__db.endTransaction();
        }
    }
}
