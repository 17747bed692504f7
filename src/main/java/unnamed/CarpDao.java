/*
 * Stores headers and their entries in two Room tables, linked by the entry's header id, and reads
 * them back as groups of one header with its entries. Inserting a header returns its row id, which
 * is copied into every entry before the entries are written, all in one transaction. Both delete
 * paths remove entries first and then drop any header left without entries. Loading joins entries
 * to headers, groups the joined rows by header id and rebuilds one header object and its entry
 * list per group.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

@Dao
public abstract class CarpDao {

    /**
     * REPLACE means an entry whose primary key already exists overwrites the stored row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertEntries(@NotNull List<CarpEntryEntity> entryItem);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insertHeader(@NotNull CarpHeaderEntity headerItem);

    @Transaction
    public void insertHeaderWithEntries(@NotNull final CarpHeaderEntity headerItem, @NotNull final List<CarpEntryEntity> entryItems) {
        // The returned row id overwrites each entry's headerId, so any headerId the caller set is
        // ignored; if the entry insert fails, the transaction also rolls back the header.
        long headerId = insertHeader(headerItem);
        Iterator<CarpEntryEntity> it = entryItems.iterator();
        while (it.hasNext()) {
            it.next().headerId = headerId;
        }
        insertEntries(entryItems);
    }

    @Query("DELETE FROM carp_entry WHERE id IN (:entryIds)")
    public abstract void deleteEntriesByIds(@NotNull List<Long> entryIds);

    @Query("DELETE FROM carp_entry WHERE timestamp < :date")
    public abstract void deleteEntriesBefore(long date);

    /**
     * The LEFT JOIN gives a null entry id for each header with no matching entry, and only those
     * header ids are deleted.
     */
    @Query("\n        DELETE FROM carp_header WHERE id IN\n            (SELECT headerId FROM\n                (SELECT carp_header.id as headerId, carp_entry.id as entryId\n                    FROM carp_header LEFT JOIN carp_entry ON carp_header.id = carp_entry.header_id\n                    WHERE entryId IS NULL))\n    ")
    public abstract void deleteOrphanHeaders();

    @Transaction
    public void deleteEntriesInBatches(@NotNull final List<Long> entryIds) {
        // Ids are split into lists of at most 100, so 250 ids run three DELETE statements of 100,
        // 100 and 50; an empty list runs none but still clears orphan headers.
        final Iterator it = CollectionsKt.chunked(entryIds, 100).iterator();
        while (it.hasNext()) {
            deleteEntriesByIds((List<Long>) it.next());
        }
        deleteOrphanHeaders();
    }

    @Transaction
    public void deleteOlderEntries(long date) {
        deleteEntriesBefore(date);
        // Runs after the entry delete so that headers it empties are removed in the same
        // transaction.
        deleteOrphanHeaders();
    }

    /**
     * The LIMIT counts entry rows, not headers, so a header can come back with only some of its
     * entries; entries whose header row is gone are dropped by the inner join.
     */
    @Query("\n        SELECT entry.header_id as headerId, entry.id as entryId, header.data as headerData, entry.data as entryData\n            FROM carp_entry as entry INNER JOIN carp_header as header ON entry.header_id = header.id\n            LIMIT :limit\n    ")
    @NotNull
    public abstract ArrayList queryEntryHeaderJoin(int limit);

    @Transaction
    @NotNull
    public ArrayList<Pair<CarpHeaderEntity, List<CarpEntryEntity>>> loadHeadersWithEntries(int limit) {
        final Iterable<CarpEntryWithHeader> queryEntryHeaderJoin = queryEntryHeaderJoin(limit);
        // The LinkedHashMap keeps groups in the order each header id first appears, e.g. rows
        // (h1,e1),(h2,e2),(h1,e3) give [h1:[e1,e3], h2:[e2]].
        final LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (final Object next : queryEntryHeaderJoin) {
            final Object key = ((CarpEntryWithHeader) next).headerId;
            Object nullableValue = linkedHashMap.get(key);
            if (nullableValue == null) {
                final ArrayList<Object> list = new ArrayList<Object>();
                linkedHashMap.put(key, list);
                nullableValue = list;
            }
            ((List<Object>) nullableValue).add(next);
        }
        final ArrayList arrayList = new ArrayList<Pair<CarpHeaderEntity, List<CarpEntryEntity>>>(linkedHashMap.size());
        final Iterator<Map.Entry<Long, List<CarpEntryWithHeader>>> iterator2 = linkedHashMap.entrySet().iterator();
        while (iterator2.hasNext()) {
            final Map.Entry<Long, List<CarpEntryWithHeader>> next2 = iterator2.next();
            final long longValue = next2.getKey();
            final List<CarpEntryWithHeader> list2 = next2.getValue();
            // Every list holds at least one row because it is created when its first row is added,
            // so first never fails; the header data comes from that row.
            final CarpHeaderEntity header = new CarpHeaderEntity(CollectionsKt.first(list2).headerData, longValue);
            final Iterable<CarpEntryWithHeader> iterable = list2;
            final ArrayList arrayList2 = new ArrayList<CarpEntryEntity>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            final Iterator<CarpEntryWithHeader> iterator3 = iterable.iterator();
            while (iterator3.hasNext()) {
                final CarpEntryWithHeader row = iterator3.next();
                arrayList2.add(new CarpEntryEntity(row.entryData, row.headerId, row.entryId));
            }
            arrayList.add(new Pair(header, arrayList2));
        }
        return arrayList;
    }
}
