/*
 * Room access for log entries stored under shared header rows, linked by header_id. Inserts attach
 * entries to the id of a newly written header. Deletions remove entries and then any headers left
 * without entries. Reads join entries to their headers and regroup them into header-to-entries
 * pairs.
 */
package com.bramenia.android.common.log.persist

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import unnamed.CommonLogEntry
import unnamed.CommonLogHeader
import unnamed.JoinedRow

@Dao
abstract class CommonLogDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertHeader(header: CommonLogHeader): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertEntries(entries: List<CommonLogEntry>)

    @Transaction
    open fun insertHeaderWithEntries(headerItem: CommonLogHeader, entryItems: List<CommonLogEntry>) {
        // The row id returned for the header is copied into every entry, so the group shares one
        // header id. The transaction keeps a header from being stored without its entries.
        val headerId = insertHeader(headerItem)
        entryItems.forEach { it.headerId = headerId }
        insertEntries(entryItems)
    }

    @Query("DELETE FROM common_log_entry WHERE id IN (:entryIds)")
    abstract fun deleteEntriesByIds(entryIds: List<Long>)

    @Query("DELETE FROM common_log_entry WHERE timestamp < :date")
    abstract fun deleteEntriesBefore(date: Long)

    /**
     * A header is an orphan when the LEFT JOIN finds no entry for it, so entryId is NULL.
     */
    @Query(
        """
        DELETE FROM common_log_header WHERE id IN
            (SELECT headerId FROM
                (SELECT header.id as headerId, entry.id as entryId
                    FROM common_log_header as header
                        LEFT JOIN common_log_entry as entry ON header.id = entry.header_id
                    WHERE entryId IS NULL))
    """
    )
    abstract fun deleteOrphanHeaders()

    @Transaction
    open fun deleteEntries(entryIds: List<Long>) {
        // Batches of 100 keep each IN list to at most 100 bound parameters; orphan cleanup runs
        // once after all batches.
        entryIds.chunked(100) { deleteEntriesByIds(it) }
        deleteOrphanHeaders()
    }

    @Transaction
    open fun deleteOutdatedEntries(date: Long) {
        deleteEntriesBefore(date)
        deleteOrphanHeaders()
    }

    @Query(
        """
        SELECT entry.header_id as headerId, entry.id as entryId,
            header.data as headerData, entry.data as entryData
            FROM common_log_entry as entry
                INNER JOIN common_log_header as header ON entry.header_id = header.id
            LIMIT :limit
    """
    )
    abstract fun queryJoinedRows(limit: Int): List<JoinedRow>

    @Transaction
    open fun loadGroupedEntries(limit: Int): List<Pair<CommonLogHeader, List<CommonLogEntry>>> {
        // The limit counts joined entry rows, not headers. groupBy keeps first-seen order: rows
        // (h1,e1),(h1,e2),(h2,e3) give [(h1,[e1,e2]),(h2,[e3])]. Header data is taken from the
        // first row of each group.
        return queryJoinedRows(limit)
            .groupBy { it.headerId }
            .map { (headerId, entries) ->
                val header = CommonLogHeader(entries.first().headerData, headerId)
                val entryItems = entries.map {
                    CommonLogEntry(
                        it.entryData,
                        it.headerId,
                        it.entryId
                    )
                }
                header to entryItems
            }
    }
}
