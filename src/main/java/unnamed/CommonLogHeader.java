package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Entity(tableName = "common_log_header")
public final class CommonLogHeader {
    /**
     * With autoGenerate, Room treats 0 as unset on insert and assigns the next row id.
     */
    @PrimaryKey(autoGenerate = true)
    public final long rowId;
    /**
     * typeAffinity 5 is ColumnInfo.BLOB, so the bytes are stored as a raw blob column.
     */
    @ColumnInfo(name = "data", typeAffinity = 5)
    @NotNull
    public final byte[] data;

    public CommonLogHeader(@NotNull byte[] data, long rowId) {
        this.data = data;
        this.rowId = rowId;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CommonLogHeader)) {
            return false;
        }
        CommonLogHeader other = (CommonLogHeader) object;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(data, other.data)) {
            return false;
        }
        return rowId == other.rowId;
    }

    @Override
    public int hashCode() {
        // Hashes the array contents. For example, rowId 1 with an empty array gives 1 * 31 + 1 =
        // 32.
        return Long.hashCode(rowId) + Arrays.hashCode(data) * 31;
    }

    @Override
    @NotNull
    public String toString() {
        return "HeaderItem(data=" + Arrays.toString(data) + ", id=" + this.rowId + ')';
    }
}
