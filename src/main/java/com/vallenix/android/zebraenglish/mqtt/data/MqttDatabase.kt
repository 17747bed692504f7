/*
 * Keeps a single SQLite helper whose one table lets MqttLinkHelper.dispatch drop messages it has
 * already handled. MessageDao runs its queries on the IO dispatcher.
 */
package com.vallenix.android.zebraenglish.mqtt.data

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The MQTT messages already handled (mqtt_repeatable_messages: uniqId and when it was handled). */
class MqttDatabase private constructor(context: Context) :
    SQLiteOpenHelper(context, "zebra_mqtt.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // The primary key on uniqId is what makes a second insert of the same id conflict.
        db.execSQL("CREATE TABLE IF NOT EXISTS mqtt_repeatable_messages (uniqId TEXT PRIMARY KEY NOT NULL, updateTime INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun messageDao() = MessageDao(this)

    class MessageDao(private val helper: MqttDatabase) {
        /** Records the message; false when it was recorded before. */
        suspend fun insertIfNew(uniqId: String, updateTime: Long): Boolean = withContext(Dispatchers.IO) {
            val values = ContentValues().apply {
                put("uniqId", uniqId)
                put("updateTime", updateTime)
            }
            // With CONFLICT_IGNORE a duplicate insert returns -1: a first insert of uniqId a
            // returns a row id and true, a second returns -1 and false.
            helper.writableDatabase.insertWithOnConflict("mqtt_repeatable_messages", null, values, SQLiteDatabase.CONFLICT_IGNORE) != -1L
        }

        suspend fun deleteBefore(timestampBeforeXDays: Long) = withContext(Dispatchers.IO) {
            // Removes rows handled at or before the given time and returns how many were removed.
            helper.writableDatabase.delete("mqtt_repeatable_messages", "updateTime <= ?", arrayOf(timestampBeforeXDays.toString()))
        }
    }

    companion object {
        @Volatile
        private var instance: MqttDatabase? = null

        fun getInstance(context: Context): MqttDatabase =
            instance ?: synchronized(this) { instance ?: MqttDatabase(context.applicationContext).also { instance = it } }
    }
}
