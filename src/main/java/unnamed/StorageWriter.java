package unnamed;

/** Writes values of a {@link ConfigStore}. */
public final class StorageWriter {
    private StorageWriter() {
    }

    public static void putString(ConfigStore store, String key, String value) {
        store.putString(key, value);
    }
}
