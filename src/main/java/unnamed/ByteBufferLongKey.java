/*
 * Pairs a ByteBuffer with a Long so the two can serve together as a map key, with equality and
 * hashing covering both parts.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferLongKey<A, B> {
    public final ByteBuffer first;
    public final Long second;

    public ByteBufferLongKey(ByteBuffer byteBuffer, Long l) {
        this.first = byteBuffer;
        this.second = l;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ByteBufferLongKey.class != obj.getClass()) {
            return false;
        }
        ByteBufferLongKey other = (ByteBufferLongKey) obj;
        // Both fields must be non-null on this object for the comparison to work.
        return this.first.equals(other.first) && this.second.equals(other.second);
    }

    @Override
    public final int hashCode() {
        // Computes (first.hashCode() + 31) * 31 + second.hashCode(); for example, hashes 2 and 5
        // give 33 * 31 + 5 = 1028.
        return this.second.hashCode() + ((this.first.hashCode() + 31) * 31);
    }
}
