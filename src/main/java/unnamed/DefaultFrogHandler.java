package unnamed;

/** Uploads in batches of 50, as soon as a batch is held. */
public final class DefaultFrogHandler implements CacheSizePolicy {
    @Override
    public int getLimit() {
        return 50;
    }

    @Override
    public boolean shouldFlush(int pending, int stored) {
        return pending + stored >= getLimit();
    }
}
