package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A stored Carp entry: its field bytes, its header's id and when it was stored. */
@Entity(tableName = "carp_entry")
class CarpEntryEntity @JvmOverloads constructor(
    @JvmField @ColumnInfo(name = "data") val rawBytes: ByteArray,
    @JvmField @ColumnInfo(name = "header_id") var headerId: Long = 0,
    @JvmField @PrimaryKey(autoGenerate = true) var id: Long = 0,
    @JvmField val timestamp: Long = System.currentTimeMillis(),
)
