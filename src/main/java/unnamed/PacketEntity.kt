package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored Frog entry: when it was stored, its row id and its encoded bytes.
 */
@Entity(tableName = "frog_item")
class PacketEntity(
    val timestamp: Long,
    @PrimaryKey(autoGenerate = true) val id: Long,
    val data: ByteArray
)
