/*
 * Supplies Room with the frog_item table and a lazily created FrogItemDao. createOpenHelper
 * creates the table when the database is first made and hands the opened database to Room's
 * invalidation tracking.
 */
package com.bramenia.android.frog.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import unnamed.FrogItemDao;

/**
 * The Room implementation of StorageDatabase: the frog_item table and its DAO.
 */
public final class StorageDatabase_Impl extends StorageDatabase {
    private volatile FrogItemDao dao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Each row holds one stored blob with its insert time; AUTOINCREMENT never reuses
                // ids, so ids grow with insertion order.
                db.execSQL("CREATE TABLE IF NOT EXISTS `frog_item` (`timestamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` BLOB NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `frog_item`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the open database for Room's queries before the tracker is set up on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Accepts any existing schema without checking its columns.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "frog_item_v1", "frog_item_v1");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views; only frog_item is tracked for changes.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "frog_item");
    }

    @Override
    public void clearAllTables() {
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `frog_item`");
    }

    @Override
    public FrogItemDao packetDao() {
        // Double-checked locking on the volatile field builds one DAO even when threads race.
        if (dao == null) {
            synchronized (this) {
                if (dao == null) {
                    dao = new FrogItemDao(this);
                }
            }
        }
        return dao;
    }
}
