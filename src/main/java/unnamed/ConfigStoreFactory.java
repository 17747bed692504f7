package unnamed;

/** Hands out the app's common key-value store, the one that LoggerManager opens. */
public final class ConfigStoreFactory {
    private static final ConfigStoreFactory INSTANCE = new ConfigStoreFactory();

    private ConfigStoreFactory() {
    }

    public static ConfigStoreFactory getInstance() {
        return INSTANCE;
    }

    public static ConfigStore getStore() {
        return LoggerManager.getStore();
    }
}
