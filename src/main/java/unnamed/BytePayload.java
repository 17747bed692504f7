/*
 * Pairs a byte array with a RestorationChannel; both references are stored as passed, without
 * copying.
 */
package unnamed;

public final class BytePayload {

    public final RestorationChannel meta;

    public final byte[] bytes;

    public BytePayload(RestorationChannel restorationChannel, byte[] bArr) {
        this.meta = restorationChannel;
        this.bytes = bArr;
    }
}
