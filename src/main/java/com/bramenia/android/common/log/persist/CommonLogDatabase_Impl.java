/*
 * Builds Room's open helper for the common log store at schema version 2. Header rows and entry
 * rows hold encoded bytes, and each entry points to its header by a foreign key with an index. It
 * hands out one shared DAO, built on first use. On open it keeps the database and starts the
 * invalidation tracker over both tables.
 */
package com.bramenia.android.common.log.persist;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import unnamed.CommonLogDaoImpl;

/**
 * The Room implementation of CommonLogDatabase: the common_log_header and common_log_entry tables
 * and their DAO.
 */
public final class CommonLogDatabase_Impl extends CommonLogDatabase {
    /**
     * Volatile so that getDao's double-checked read sees a fully built DAO.
     */
    private volatile CommonLogDaoImpl dao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 2 is the schema version; "common_log_v2" is passed as both hashes that Room checks
        // against the file.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `common_log_header` (`data` BLOB NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // ON DELETE CASCADE removes a header's entries with it; SQLite applies this only
                // while foreign_keys is on.
                db.execSQL("CREATE TABLE IF NOT EXISTS `common_log_entry` (`data` BLOB NOT NULL, `timestamp` INTEGER NOT NULL, `header_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`header_id`) REFERENCES `common_log_header`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The index on header_id serves lookups of a header's entries and the cascade's
                // search for them.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_common_log_entry_header_id` ON `common_log_entry` (`header_id`)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Entries are dropped first because they reference the header table.
                db.execSQL("DROP TABLE IF EXISTS `common_log_entry`");
                db.execSQL("DROP TABLE IF EXISTS `common_log_header`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The tables are accepted as found; their columns are not compared.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "common_log_v2", "common_log_v2");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both tables are observed, with no views or shadow tables.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "common_log_header", "common_log_entry");
    }

    @Override
    public void clearAllTables() {
        // Child rows go first, so no entry is left pointing at a deleted header in between.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `common_log_entry`");
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `common_log_header`");
    }

    @Override
    public CommonLogDao getDao() {
        // The first call builds the DAO. Callers that race on it still share one instance.
        if (dao == null) {
            synchronized (this) {
                if (dao == null) {
                    dao = new CommonLogDaoImpl(this);
                }
            }
        }
        return dao;
    }
}
