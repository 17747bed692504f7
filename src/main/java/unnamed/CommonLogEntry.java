/*
 * Room row for common_log_entry: a byte blob plus the time it was created, tied to a
 * CommonLogHeader row through header_id. Both public constructors delegate to the mask
 * constructor, which zeroes the selected keys and stamps the current time. equals, hashCode and
 * toString cover all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Entries are deleted together with their header row.
 */
@Entity(
        foreignKeys = {@ForeignKey(childColumns = {"header_id"}, entity = CommonLogHeader.class, onDelete = ForeignKey.CASCADE, parentColumns = {"id"})},
        tableName = "common_log_entry"
)
public final class CommonLogEntry {

    @ColumnInfo(typeAffinity = ColumnInfo.BLOB, name = "data")
    @NotNull
    public final byte[] data;

    @ColumnInfo(name = "timestamp")
    public final long timestamp;

    // Indexed foreign-key column that points at CommonLogHeader.id. It is the only non-final
    // field, so it can be reassigned after construction.
    @ColumnInfo(index = true, name = "header_id")
    public long headerId;

    @PrimaryKey(autoGenerate = true)
    public final long id;

    // Bit 2 of mask zeroes headerId and bit 4 zeroes id, and an id of 0 lets Room generate one. The
    // timestamp is taken here, so two entries with the same data built in different milliseconds
    // are not equal.
    public CommonLogEntry(byte[] data) {
        this(6, data, 0L, 0L);
    }

    public CommonLogEntry(byte[] data, long headerId, long id) {
        this(0, data, headerId, id);
    }

    // Each mask bit replaces its argument with 0. For example, mask 2 with headerId 5 and id 9
    // gives headerId 0 and id 9, while mask 0 keeps both values.
    public CommonLogEntry(int mask, byte[] data, long headerId, long id) {
        headerId = (mask & 2) != 0 ? 0L : headerId;
        id = (mask & 4) != 0 ? 0L : id;
        long timestamp = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        this.headerId = headerId;
        this.id = id;
        this.timestamp = timestamp;
    }

    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommonLogEntry)) {
            return false;
        }
        CommonLogEntry commonLogEntry = (CommonLogEntry) obj;
        // Kotlin's areEqual falls back to Object.equals, which for arrays means the same instance.
        // Two entries with equal byte contents in separate arrays are therefore unequal here, even
        // though hashCode hashes the contents.
        if (!Intrinsics.areEqual(this.data, commonLogEntry.data)) {
            return false;
        }
        if (!(this.headerId == commonLogEntry.headerId)) {
            return false;
        }
        if (!(this.id == commonLogEntry.id)) {
            return false;
        }
        return this.timestamp == commonLogEntry.timestamp;
    }

    public final int hashCode() {
        int iHashCode = Arrays.hashCode(this.data) * 31;
        int iA = HashUtils.combine(this.headerId, iHashCode, 31);
        int iA2 = HashUtils.combine(this.id, iA, 31);
        return Long.hashCode(this.timestamp) + iA2;
    }

    @NotNull
    public final String toString() {
        // The builder ends with "timestamp=", and LogFormatter.formatEntry gets the timestamp and
        // the closing ')' to finish the text it returns.
        StringBuilder sb = new StringBuilder();
        sb.append("EntryItem(data=");
        sb.append(Arrays.toString(this.data));
        sb.append(", headerId=");
        sb.append(this.headerId);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", timestamp=");
        return LogFormatter.formatEntry(sb, this.timestamp, ')');
    }
}
