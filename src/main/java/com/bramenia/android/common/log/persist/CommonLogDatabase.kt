/*
 * Room database over the header and entry tables at schema version 2. Its automatic migration from
 * version 1 relies on the exported schema.
 */
package com.bramenia.android.common.log.persist

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.CommonLogEntry
import unnamed.CommonLogHeader

@Database(
    entities = [CommonLogHeader::class, CommonLogEntry::class],
    version = 2,
    exportSchema = true,
    autoMigrations = [AutoMigration(from = 1, to = 2)],
)
abstract class CommonLogDatabase : RoomDatabase() {
    abstract fun getDao(): CommonLogDao
}
