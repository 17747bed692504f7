/*
 * Builds Room's open helper for the Carp cache at schema version 3, with the tables carp_header
 * and carp_entry whose rows hold encoded bytes, and hands out one shared DAO. A fresh file gets
 * both tables created, and a destructive rebuild drops them. On open the helper keeps the database
 * and starts the invalidation tracker over both tables.
 */
package com.bramenia.android.carp.persist;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import unnamed.CarpDao;
import unnamed.CarpEntryDao;

/**
 * The Room implementation of CarpDatabase: the carp_header and carp_entry tables and their DAO.
 */
public final class CarpDatabase_Impl extends CarpDatabase {
    /**
     * Volatile so that the double-checked read in carpDao sees a fully built DAO.
     */
    private volatile CarpEntryDao dao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 3 is the schema version; "carp_v3" is passed as both the identity hash and the legacy
        // hash that Room checks against the file.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `carp_header` (`data` BLOB NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // header_id has no foreign key, so deleting a header leaves its entries in place.
                db.execSQL("CREATE TABLE IF NOT EXISTS `carp_entry` (`data` BLOB NOT NULL, `header_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `carp_header`");
                db.execSQL("DROP TABLE IF EXISTS `carp_entry`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // onOpen must keep the database before it starts the tracker, which reads from it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The tables are accepted as found; their columns are not compared.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "carp_v3", "carp_v3");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both tables are observed, with no views or shadow tables.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "carp_header", "carp_entry");
    }

    @Override
    public void clearAllTables() {
        // DELETE keeps SQLite's AUTOINCREMENT counters, so new ids continue past the old ones.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `carp_entry`");
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `carp_header`");
    }

    @Override
    public CarpDao carpDao() {
        // The first call builds the DAO. Callers that race on it still share one instance.
        if (dao == null) {
            synchronized (this) {
                if (dao == null) {
                    dao = new CarpEntryDao(this);
                }
            }
        }
        return dao;
    }
}
