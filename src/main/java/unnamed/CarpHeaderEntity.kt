package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A stored Carp header: its field bytes. Entries point at it by header_id. */
@Entity(tableName = "carp_header")
class CarpHeaderEntity(
    @JvmField @ColumnInfo(name = "data") val rawBytes: ByteArray,
    @JvmField @PrimaryKey(autoGenerate = true) var id: Long = 0,
)
