/*
 * Room database with header and entry tables at schema version 3; version 2 upgrades to 3 by
 * automatic migration, and the schema is exported.
 */
package com.bramenia.android.carp.persist

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.CarpDao
import unnamed.CarpEntryEntity
import unnamed.CarpHeaderEntity

/**
 * Room 数据库
 */
@Database(
    entities = [CarpHeaderEntity::class, CarpEntryEntity::class],
    version = 3,
    exportSchema = true,
    autoMigrations = [AutoMigration(from = 2, to = 3)]
)
internal abstract class CarpDatabase : RoomDatabase() {

    abstract fun carpDao(): CarpDao
}
