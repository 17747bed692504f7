/*
 * Declares the Room database of PacketEntity rows, reached through the FrogItemDao from packetDao.
 */
package com.bramenia.android.frog.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.FrogItemDao
import unnamed.PacketEntity

@Database(entities = [PacketEntity::class], version = 1)
abstract class StorageDatabase : RoomDatabase() {
    abstract fun packetDao(): FrogItemDao
}
