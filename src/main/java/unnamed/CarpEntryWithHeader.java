package unnamed;

/** One row of the entry-header join: the ids and the bytes of both. */
public final class CarpEntryWithHeader {
    public final long headerId;
    public final long entryId;
    public final byte[] headerData;
    public final byte[] entryData;

    public CarpEntryWithHeader(long headerId, long entryId, byte[] headerData, byte[] entryData) {
        this.headerId = headerId;
        this.entryId = entryId;
        this.headerData = headerData;
        this.entryData = entryData;
    }
}
