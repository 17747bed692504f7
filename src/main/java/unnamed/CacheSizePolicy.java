package unnamed;

/** When the old Frog client uploads what it holds, and how many records go in one upload. */
public interface CacheSizePolicy {
    int getLimit();

    /** pending: records held in memory; stored: records in the database. */
    boolean shouldFlush(int pending, int stored);
}
