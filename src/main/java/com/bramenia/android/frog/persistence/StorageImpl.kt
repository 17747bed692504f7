/*
 * Persists packet data in a Room database and hands it back in size-bounded batches. The
 * constructor picks a database name from isProduction and builds it; if building throws
 * SQLException, enabled turns false and each public method returns a failure value without
 * touching the database. put stores each data element of a packet as its own row. peek reads rows,
 * trims them by byte size and returns them with a PeekToken of their ids; deleteByPeekToken then
 * removes exactly those rows in one transaction, so callers peek, process, then delete.
 * cleanOutdatedData passes a millisecond cutoff to the DAO.
 */
package com.bramenia.android.frog.persistence

import android.content.Context
import android.database.SQLException
import androidx.room.Room
import com.bramenia.android.frog.model.Packet
import com.bramenia.android.frog.utils.FrogDebugLogger
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.FrogItemDao
import unnamed.PacketEntity
import unnamed.TimeProvider
import unnamed.Token

class StorageImpl(
    context: Context,
    val timeSource: TimeProvider,
    isProduction: Boolean
) {
    /**
     * Left unset when the build throws; the enabled flag then keeps put, peek, delete and clean
     * from reading it.
     */
    private lateinit var database: StorageDatabase

    /**
     * Set false only by the init block when the build fails and never reset, so a disabled
     * instance stays disabled for its lifetime.
     */
    var enabled: Boolean = true
        private set

    init {
        // Production and development builds use separate database files, so their rows never mix.
        val databaseName = if (isProduction) "frog_database" else "frog_database_dev"

        try {
            database = Room.databaseBuilder(
                context,
                StorageDatabase::class.java,
                databaseName
            ).build()
        } catch (err: SQLException) {
            FrogDebugLogger.error("Init database failed, incoming data will not be persisted!") {
                cause = err
            }

            enabled = false
        }
    }

    suspend fun put(packet: Packet): Boolean {
        if (!enabled) {
            FrogDebugLogger.info("Storage is disabled. Drop data!") {
                payload = packet
            }
            return false
        }

        // Room rejects queries on the main thread by default, so the insert runs on
        // Dispatchers.IO.
        return withContext(Dispatchers.IO) {
            try {
                // A packet with null data is not stored and reports false, the same as a failed
                // write.
                val packets = packet.getData() ?: return@withContext false

                // Each data element becomes one row; the timestamp is read once per element, and
                // the second field is always 0L.
                database.packetDao().insert(packets.map {
                    PacketEntity(timeSource.timestamp, 0L, it)
                })
            } catch (err: IOException) {
                FrogDebugLogger.error("Save data to storage failed!") {
                    cause = err
                }
                return@withContext false
            } catch (err: SQLException) {
                FrogDebugLogger.error("Save data to storage failed!") {
                    cause = err
                }
                return@withContext false
            }

            return@withContext true
        }
    }

    suspend fun peek(count: Int, limitSize: Int): Pair<Packet?, Token> {
        if (!enabled) {
            FrogDebugLogger.info("Storage is disabled. Fetch no data.")
            // A token with null ids, which deleteByPeekToken refuses, so a peek on disabled
            // storage can never lead to a deletion.
            return null to PeekToken()
        }

        return withContext(Dispatchers.IO) {
            try {
                // count goes to the DAO unchanged; the byte trimming below may keep fewer of the
                // rows returned.
                val items = database.packetDao().queryItems(count)

                if (items.isEmpty()) {
                    return@withContext null to PeekToken()
                }

                // Take items while the accumulated size stays below the limit; a negative limit means no limit.
                var currentByteSize = 0
                val targetItems = buildList {
                    for (item in items) {
                        currentByteSize += item.data.size

                        // The item that reaches the limit is left out. With limit 100 and sizes
                        // 40, 50, 30, totals run 40, 90, 130, so two items are kept. A first item
                        // of 100 or more is still taken alone, so it cannot block the rows after it.
                        if (limitSize >= 0 && currentByteSize >= limitSize && isNotEmpty()) {
                            break
                        }
                        add(item)
                    }
                }

                // Data and ids come from the same targetItems in the same order, so deleting by
                // this token removes exactly the rows returned.
                Packet().also {
                    it.data = targetItems.map { item -> item.data }
                } to PeekToken(targetItems.map { it.id })
            } catch (e: Throwable) {
                FrogDebugLogger.error("Fetch data from storage failed!") {
                    cause = e
                }
                null to PeekToken()
            }
        }
    }

    suspend fun deleteByPeekToken(token: Token): Boolean {
        if (!enabled) {
            FrogDebugLogger.info("Storage is disabled. Cannot delete data.")
            return false
        }

        // Tokens of another Token type, or from an empty, disabled or failed peek, carry no ids
        // and are refused.
        if (token !is PeekToken || token.ids.isNullOrEmpty()) {
            FrogDebugLogger.info("PeekToken is invalid. Cannot delete data.")
            return false
        }

        return withContext(Dispatchers.IO) {
            try {
                val db = database
                val dao = db.packetDao()
                // Begin, mark successful, then end in finally: if deleteItems throws,
                // endTransaction rolls back so no ids are partly removed.
                db.beginTransaction()
                try {
                    FrogItemDao.deleteItems(dao, token.ids)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } catch (err: SQLException) {
                FrogDebugLogger.error("Delete data by PeekToken failed!") {
                    cause = err
                }
                return@withContext false
            }
            return@withContext true
        }
    }

    /**
     * Returns true whenever the DAO call does not throw, however many rows it removed.
     */
    suspend fun cleanOutdatedData(dateBeforeInMillis: Long): Boolean = withContext(Dispatchers.IO) {
        if (!enabled) {
            FrogDebugLogger.info("Storage is disabled. Cannot clean data.")
            return@withContext false
        }

        try {
            database.packetDao().cleanOutdatedData(dateBeforeInMillis)
        } catch (err: SQLException) {
            FrogDebugLogger.error("Clean outdated data failed!") {
                cause = err
            }
            return@withContext false
        }

        return@withContext true
    }

    /**
     * Handle from peek naming the row ids it returned; null ids mean there is nothing to delete.
     */
    class PeekToken(
        val ids: List<Long>? = null
    ) : Token
}
