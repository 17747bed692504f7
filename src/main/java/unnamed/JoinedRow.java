package unnamed;

/** One row of the log entry-header join: the ids and the bytes of both. */
public final class JoinedRow {
    public final long headerId;
    public final long entryId;
    public final byte[] headerData;
    public final byte[] entryData;

    public JoinedRow(long headerId, long entryId, byte[] headerData, byte[] entryData) {
        this.headerId = headerId;
        this.entryId = entryId;
        this.headerData = headerData;
        this.entryData = entryData;
    }
}
