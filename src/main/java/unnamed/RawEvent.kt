/*
 * Wraps a byte array with equality, hashing and string form based on the array's content rather
 * than its reference.
 */
package unnamed

class RawEvent(@JvmField val data: ByteArray) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (RawEvent::class.java != other?.javaClass) return false
        other as RawEvent
        return data.contentEquals(other.data)
    }

    override fun hashCode(): Int {
        return data.contentHashCode()
    }

    override fun toString(): String {
        return "RawEvent(data=" + data.contentToString() + ")"
    }
}
