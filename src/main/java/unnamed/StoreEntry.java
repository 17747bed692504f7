package unnamed;

/**
 * One entry of a ValueStore.
 */
public class StoreEntry {
}
