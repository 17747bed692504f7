package unnamed;

/**
 * A store of entries by key; get answers null for a key it does not hold.
 */
public interface ValueStore {
    void put(String key, StoreEntry entry);

    StoreEntry get(String key);
}
