/*
 * Stores log batches in the Room database and reads them back as size-capped byte payloads. put
 * splits incoming bytes into header groups and inserts each group. peek concatenates as many
 * stored header and entry bytes as fit, and remove deletes the entry ids that peek returned. While
 * enabled is false, every call returns false or an empty result without touching the database.
 * database must be assigned before enabled is set to true.
 */
package com.bramenia.android.common.log.persist

import android.database.SQLException
import android.util.Log
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.common.log.model.DataType
import com.bramenia.android.common.log.utils.RawDirtyDataRecorder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.CommonLogEntry
import unnamed.CommonLogHeader
import unnamed.DebugConfig

/**
 * Class for persisting CommonLogs in a database.
 */
class CommonLogPersister() {

    var enabled = false
    lateinit var database: CommonLogDatabase

    companion object {
        private const val TAG = "CommonLog"

        private fun parsePayload(
            bytes: ByteArray
        ): List<Pair<CommonLogHeader, List<CommonLogEntry>>> {
            val rawData = RawDirtyDataRecorder.parse(bytes)
            val result = mutableListOf<Pair<CommonLogHeader, List<CommonLogEntry>>>()
            var headerItem: CommonLogHeader? = null
            var entryItems: MutableList<CommonLogEntry> = mutableListOf()

            rawData.forEach { (type, bytes) ->
                when (type) {
                    // A header closes the previous group and opens a new one. Entries seen before
                    // the first header land in the initial list, which is replaced here and
                    // dropped. Other record types are ignored.
                    DataType.HEADER -> {
                        headerItem?.let { result.add(it to entryItems) }
                        headerItem = CommonLogHeader(bytes, 0L)
                        entryItems = mutableListOf()
                    }
                    DataType.ENTRY -> {
                        entryItems.add(CommonLogEntry(bytes))
                    }
                    else -> {}
                }
            }

            // The last group has no following header to close it, so it is added here.
            headerItem?.let { result.add(it to entryItems) }
            return result
        }

        private fun buildPayload(
            items: List<Pair<CommonLogHeader, List<CommonLogEntry>>>,
            limitSize: Int
        ): Pair<ByteArray?, List<Long>> {
            // Only empty input yields a null payload; if nothing fits, the result is an empty
            // array with no ids.
            if (items.isEmpty()) return null to emptyList()
            val dataList = mutableListOf<ByteArray>()
            val ids = mutableListOf<Long>()
            var size = 0

            outer@ for ((header, entries) in items) {
                if (entries.isEmpty()) continue
                val headerSize = header.data.size
                val firstEntry = entries.first()
                val firstEntrySize = firstEntry.data.size
                // A group is taken only if its header and first entry fit together. Once any entry
                // fails to fit, the whole loop stops and later groups are not tried. For example,
                // with limitSize 100, a 30-byte header and entries of 20, 20 and 40 bytes give 70
                // bytes and two ids.
                if (size + headerSize + firstEntrySize > limitSize) break
                dataList.add(header.data)
                dataList.add(firstEntry.data)
                size += headerSize + firstEntrySize
                // Only entry ids are returned; headers go later, through orphan cleanup in remove.
                ids.add(firstEntry.id)

                for (entry in entries.drop(1)) {
                    val next = size + entry.data.size
                    if (next > limitSize) break@outer
                    dataList.add(entry.data)
                    ids.add(entry.id)
                    size = next
                }
            }

            // size equals the summed lengths in dataList, so the raw writes fill the array
            // exactly.
            val payload = ByteArray(size)
            val cos = CodedOutputStream.newInstance(payload)
            dataList.forEach { cos.writeRawBytes(it) }
            cos.flush()
            return payload to ids
        }
    }

    /**
     * Use this to fetch data from persistent storage.
     * @param count: max item count
     * @param limitSize: max payload size in bytes
     * @return (CommonLog serialized protobuf bytes, retrieved entry ids)
     */
    suspend fun peek(count: Int, limitSize: Int) = if (!enabled) {
        null to emptyList()
    } else withContext(Dispatchers.IO) {
        runCatching {
            // count becomes the query LIMIT, capping the entries loaded before the size cap
            // applies.
            buildPayload(database.getDao().loadGroupedEntries(count), limitSize)
        }.onFailure {
            if (DebugConfig.debugEnabled) {
                Log.e(TAG, "Query database entries failed.")
            }
        }.getOrElse {
            null to emptyList()
        }
    }

    /**
     * Stores serialized log data.
     * @return true if inserted, false otherwise
     */
    suspend fun put(data: ByteArray) = if (!enabled) {
        false
    } else withContext(Dispatchers.IO) {
        try {
            // Each group is inserted in its own transaction. A failure after earlier groups were
            // stored returns false, but those groups remain. Exceptions of other types propagate.
            parsePayload(data).forEach { database.getDao().insertHeaderWithEntries(it.first, it.second) }
            true
        } catch (e: InvalidProtocolBufferException) {
            false
        } catch (e: SQLException) {
            false
        }
    }

    /**
     * Deletes the entries with the given ids.
     * @return true if deleted, false otherwise
     */
    suspend fun remove(ids: List<Long>) = if (!enabled) {
        false
    } else withContext(Dispatchers.IO) {
        try {
            database.getDao().deleteEntries(ids)
            true
        } catch (e: SQLException) {
            false
        }
    }

    /**
     * Use this to delete all data that's older than the given date.
     * @param dateBefore: Entries with an earlier timestamp will be cleared.
     * @return true if cleared, false otherwise
     */
    suspend fun clearOutdatedData(dateBefore: Long) = if (!enabled) {
        false
    } else withContext(Dispatchers.IO) {
        try {
            database.getDao().deleteOutdatedEntries(dateBefore)
            true
        } catch (e: SQLException) {
            false
        }
    }
}
