/*
 * Stores byte batches in Room as header rows, each with its entry rows. It reads them back as one
 * size-capped byte array and deletes them by id. put splits an incoming stream into header groups
 * with parseBatches. peek loads groups and concatenates them with packEntries. The ids that peek
 * returns are what remove later deletes. If building the database throws SQLException, persisting
 * is disabled, and every public method then returns false or an empty result without touching the
 * database. All database work runs on Dispatchers.IO.
 */
package com.bramenia.android.carp.persist

import android.content.Context
import android.database.SQLException
import android.util.Log
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.InvalidProtocolBufferException
import com.bramenia.android.carp.data.DataType
import com.bramenia.android.carp.utils.CarpBytesReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.CarpEntryEntity
import unnamed.CarpHeaderEntity

/**
 * 基于 Room 持久化服务, 用于 Carp 持久化缓存数据
 */
internal class CarpPersister(applicationContext: Context, release: Boolean) {
    /**
     * Assigned only when build succeeds; the enabled checks keep it from being read when it was
     * never set.
     */
    private lateinit var database: CarpDatabase

    private var enabled: Boolean = true

    init {
        try {
            val builder = Room.databaseBuilder(
                applicationContext,
                CarpDatabase::class.java,
                if (release) "CarpDatabase" else "CarpDatabase_InHouse"
            )
            // The empty migration lets Room open a version-1 file as version 2 without altering
            // any table.
            builder.addMigrations(CarpMigration1to2(1, 2))
            database = builder.build()
        } catch (e: SQLException) {
            Log.e("Carp", "Database init failed, disable data persisting.")
            // 如果异常, 则关闭本地持久化功能
            enabled = false
        }
    }

    suspend fun clearOutdatedData(dateBefore: Long): Boolean {
        if (!enabled) return false
        return withContext(Dispatchers.IO) {
            try {
                database.carpDao().deleteOlderEntries(dateBefore)
                true
            } catch (e: SQLException) {
                false
            }
        }
    }

    /**
     * Peek entries from database
     *
     * @return Entries connected and packaged as a bytes array and the ids of entries
     * within the array
     */
    suspend fun peek(): Pair<ByteArray?, List<Long>> {
        if (!enabled) return Pair(null, emptyList())
        return withContext(Dispatchers.IO) {
            // runCatching catches every Throwable, so a failure here is logged and gives (null,
            // empty) rather than propagating.
            val result = runCatching {
                // The DAO receives a limit of 1000, and the packed result is capped at 1,024,000
                // bytes.
                val allHeaderWithEntries = database.carpDao().loadHeadersWithEntries(1000)
                packEntries(allHeaderWithEntries, 1024000)
            }
            if (result.isFailure) {
                Log.e("Carp", "Query carp database entries failed.")
                Pair(null, emptyList())
            } else {
                result.getOrThrow()
            }
        }
    }

    /**
     * Save entries to database
     */
    suspend fun put(data: ByteArray): Boolean {
        if (!enabled) return false
        return withContext(Dispatchers.IO) {
            try {
                val headerWithEntriesList = parseBatches(data)
                // Each group is inserted by its own call, so if a later insert throws, earlier
                // groups stay stored and false is returned.
                for (headerWithEntries in headerWithEntriesList) {
                    val header = headerWithEntries.first
                    val entryList = headerWithEntries.second
                    database.carpDao().insertHeaderWithEntries(header, entryList)
                }
                true
            } catch (e: SQLException) {
                false
            } catch (e: InvalidProtocolBufferException) {
                false
            }
        }
    }

    suspend fun remove(ids: List<Long>): Boolean {
        if (!enabled) return false
        return withContext(Dispatchers.IO) {
            try {
                // Expects the entry ids produced by peek.
                database.carpDao().deleteEntriesInBatches(ids)
                true
            } catch (e: SQLException) {
                false
            }
        }
    }

    class CarpMigration1to2(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // nothing
        }
    }

    /**
     * Groups each run of ENTRY items under the HEADER before it. For example, H1 E1 E2 H2 E3 gives
     * [(H1,[E1,E2]), (H2,[E3])]. Entries before the first header are collected but discarded when
     * that header arrives, and other types are ignored.
     */
    private fun parseBatches(data: ByteArray): ArrayList<Pair<CarpHeaderEntity, List<CarpEntryEntity>>> {
        val headerWithEntriesList = arrayListOf<Pair<CarpHeaderEntity, List<CarpEntryEntity>>>()
        var header: CarpHeaderEntity? = null
        var entries: MutableList<CarpEntryEntity> = arrayListOf()

        val iterator = CarpBytesReader.read(data).iterator()
        while (iterator.hasNext()) {
            val (type, bytes) = iterator.next()
            when (type) {
                DataType.HEADER -> {
                    // A new header closes the previous group, even when that group has no entries.
                    header?.let { headerWithEntriesList.add(Pair(it, entries)) }
                    header = CarpHeaderEntity(rawBytes = bytes)
                    entries = arrayListOf()
                }

                DataType.ENTRY -> {
                    entries.add(CarpEntryEntity(rawBytes = bytes))
                }

                else -> {
                }
            }
        }
        // The last group has no following header, so it is added here.
        header?.let { headerWithEntriesList.add(Pair(it, entries)) }
        return headerWithEntriesList
    }

    /**
     * Greedily packs groups in order and stops everything at the first item that does not fit. For
     * example, with max 100 and sizes H1=10, E1=20, E2=30, H2=10, E3=40, the total reaches 60; the
     * next group would make 110, so the result is 60 bytes with ids [E1, E2].
     */
    private fun packEntries(
        headerWithEntriesList: List<Pair<CarpHeaderEntity, List<CarpEntryEntity>>>,
        maxFetchSize: Int
    ): Pair<ByteArray?, List<Long>> {
        if (headerWithEntriesList.isEmpty()) {
            return Pair(null, emptyList())
        }

        val entrySelectedList: ArrayList<ByteArray> = arrayListOf()
        val entrySelectedIdList: ArrayList<Long> = arrayListOf()

        var totalSize = 0
        outer@ for (headerWithEntries in headerWithEntriesList) {
            val fHeader = headerWithEntries.first
            val entries = headerWithEntries.second
            // A header with no entries is not packed, since a header goes out only together with
            // its first entry.
            if (entries.isEmpty()) continue
            // 读到一组 Header。Entry, 尝试添加第一个 Entry
            val headerEntrySizeSum = fHeader.rawBytes.size + entries.first().rawBytes.size
            // If the very first header plus its first entry exceed the cap, the result is an empty
            // array with no ids rather than null; the dispatcher's ids.isNotEmpty check then skips
            // the upload.
            if (totalSize + headerEntrySizeSum > maxFetchSize) {
                break
            }
            entrySelectedList.add(fHeader.rawBytes)
            entrySelectedList.add(entries.first().rawBytes)
            entrySelectedIdList.add(entries.first().id)
            totalSize += headerEntrySizeSum

            for (entry in entries.drop(1)) {
                // A group may be cut partway; its unsent entries keep their rows and are sent,
                // with the header again, on a later peek.
                if ((totalSize + entry.rawBytes.size > maxFetchSize)) {
                    // 超出大小时停止整个打包
                    break@outer
                }
                entrySelectedList.add(entry.rawBytes)
                entrySelectedIdList.add(entry.id)
                totalSize += entry.rawBytes.size
            }
        }

        // Sized to exactly the selected bytes, written back to back with no length prefixes, so
        // the output is the stored raw bytes concatenated.
        val buffer = ByteArray(totalSize)
        // 将 entrySelectedList 中的所有内容粘合到 outputStream 中作为结果返回
        with(CodedOutputStream.newInstance(buffer)) {
            for (entryBytes in entrySelectedList) {
                writeRawBytes(entryBytes)
            }
            flush()
        }

        return Pair(buffer, entrySelectedIdList)
    }
}
