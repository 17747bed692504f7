/*
 * Room-backed access to the frog_item table: inserts packet batches, reads up to a given number of
 * rows, deletes rows by id in chunks, and deletes rows older than a cutoff, each write in its own
 * transaction. A second constructor reuses the three Object fields for a permission requester, a
 * fragment manager and a lazily found or added headless PermissionFragment. Only methods matching
 * the constructor used may be called, since each casts the fields to what its constructor stored.
 */
package unnamed;

import android.database.Cursor;

import androidx.fragment.app.FragmentManager;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bramenia.android.frog.persistence.StorageDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FrogItemDao {
    /**
     * Delete-statement helper, or the permission requester in the second use.
     */
    public final Object deleteHelper;
    /**
     * The database, or in the second use the cached PermissionFragment, which starts null and is
     * set on first lookup.
     */
    public Object database;

    /**
     * Insert helper, or the fragment manager in the second use.
     */
    public final Object insertHelper;

    public FrogItemDao(StorageDatabase_Impl storageDatabase_Impl) {
        this.database = storageDatabase_Impl;
        this.insertHelper = new FrogItemInsertHelper(storageDatabase_Impl);
        this.deleteHelper = new FrogItemDeleteHelper(storageDatabase_Impl);
    }

    /**
     * Static and taking the DAO explicitly; each chunk runs as its own statement and transaction,
     * so a failure midway leaves earlier chunks deleted. E.g. 250 ids run as 100, 100 and 50.
     */
    public static void deleteItems(FrogItemDao frogItemDao, List<Long> itemIds) {

        // delete in batches of 100 ids
        List<List<Long>> list = CollectionsKt.chunked(itemIds, 100);
        for (List<Long> innerList : list) {
            StorageDatabase_Impl database = (StorageDatabase_Impl) frogItemDao.database;

            // Room refuses this blocking call inside a suspending transaction on the same thread.
            database.assertNotSuspendingTransaction();
            StringBuilder stringBuilder = StringUtil.newStringBuilder();
            stringBuilder.append("DELETE FROM frog_item WHERE id IN (");
            // One placeholder per id, e.g. 3 ids give IN (?,?,?).
            StringUtil.appendPlaceholders(stringBuilder, innerList.size());
            stringBuilder.append(")");

            String sqlQuery = stringBuilder.toString();
            SupportSQLiteStatement statement = database.compileStatement(sqlQuery);
            // Binding indexes start at 1; a null id binds NULL, which matches no row.
            int stmtIndex = 1;
            for (Long item : innerList) {
                if (item == null) {
                    statement.bindNull(stmtIndex);
                } else {
                    statement.bindLong(stmtIndex, item);
                }
                stmtIndex++;
            }
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }

    public FrogItemDao(RxPermissions permissionRequester, FragmentManager fragmentManager) {
        this.deleteHelper = permissionRequester;
        this.insertHelper = fragmentManager;
    }

    public PermissionFragment getOrCreateFragment() {
        PermissionFragment permissionFragment;
        // Synchronized so concurrent callers share one fragment rather than each adding their own.
        synchronized (this) {
            permissionFragment = (PermissionFragment) this.database;
            if (permissionFragment == null) {
                FragmentManager fragmentManager = (FragmentManager) this.insertHelper;
                ((RxPermissions) this.deleteHelper).getClass();
                // Reuses any fragment already attached under the tag ig3 before creating a new
                // one.
                permissionFragment = (PermissionFragment) fragmentManager
                        .findFragmentByTag("ig3");
                if (permissionFragment == null) {
                    permissionFragment = new PermissionFragment();
                    fragmentManager.beginTransaction()
                            .add(permissionFragment, "ig3")
                            .commitNow();
                }
                this.database = permissionFragment;
            }
        }
        return permissionFragment;
    }

    /**
     * All items go in one transaction, so a failure leaves none of them inserted.
     */
    public void insert(List<PacketEntity> items) {
        StorageDatabase_Impl database = (StorageDatabase_Impl) this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((FrogItemInsertHelper) this.insertHelper).insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns at most size rows; with no ORDER BY, which rows come back is up to SQLite.
     */
    public ArrayList<PacketEntity> queryItems(int size) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                " SELECT * FROM frog_item LIMIT ? ", 1);
        query.bindLong(1, size);

        StorageDatabase_Impl database = (StorageDatabase_Impl) this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            ArrayList<PacketEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Missing columns fall back to 0 for timestamp and id and to null for data instead
                // of throwing.
                int dataIndex = cursor.getColumnIndex("data");
                int timeIndex = cursor.getColumnIndex("timestamp");
                int idIndex = cursor.getColumnIndex("id");
                PacketEntity entity = new PacketEntity(
                        (timeIndex == -1) ? 0L : cursor.getLong(timeIndex),
                        (idIndex == -1) ? 0L : cursor.getLong(idIndex),
                        (dataIndex == -1) ? null : cursor.getBlob(dataIndex)
                );
                arrayList.add(entity);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the pooled query released even when reading fails.
            cursor.close();
            query.release();
        }
    }

    /**
     * Deletes the rows stored before dateBeforeInMillis.
     */
    public void cleanOutdatedData(long dateBeforeInMillis) {
        StorageDatabase_Impl database = (StorageDatabase_Impl) this.database;
        database.assertNotSuspendingTransaction();
        FrogItemDeleteHelper deleteHelper = (FrogItemDeleteHelper) this.deleteHelper;
        // The helper's shared statement is bound with the cutoff and released after the
        // transaction ends, so it can be reused.
        SupportSQLiteStatement statement = deleteHelper.acquire();
        statement.bindLong(1, dateBeforeInMillis);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteHelper.release(statement);
        }
    }
}
