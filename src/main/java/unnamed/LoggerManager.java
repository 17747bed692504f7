/*
 * Lazily opens one ConfigStore table from a one-table database and hands it out. init, register,
 * getConfigStore and getFactory all go through getStore, so whichever is called first opens it.
 */
package unnamed;

/**
 * The app's common key-value store ("ytk_db_common"): values the app keeps across starts (the
 * trial user, device id choices, daily checks, ...). {@link #init()} opens it at start.
 */
public final class LoggerManager {
    private static final LoggerManager INSTANCE = new LoggerManager();
    private static volatile ConfigStore store;

    private LoggerManager() {
    }

    public static LoggerManager getInstance() {
        return INSTANCE;
    }

    public static void init() {
        getStore();
    }

    public static void register() {
        getStore();
    }

    public static ConfigStore getStore() {
        // Double-checked locking: the volatile field lets the first, unlocked read see a fully
        // published store. The second check inside the lock keeps two threads from opening it
        // twice.
        if (store == null) {
            synchronized (LoggerManager.class) {
                if (store == null) {
                    store = (ConfigStore) CommonDatabase.INSTANCE.getTable(ConfigStore.class, CommonDatabase.COMMON_PREF);
                }
            }
        }
        return store;
    }

    public static ConfigStore getConfigStore() {
        return getStore();
    }

    public static ConfigStore getFactory() {
        return getStore();
    }

    /**
     * Goes through getStore, so the store is opened first if needed.
     */
    public String getString(String key, String defaultValue) {
        return getStore().getString(key, defaultValue);
    }

    private static final class CommonDatabase extends DatabaseBase {
        static final TableDefinition COMMON_PREF = new TableDefinition(ConfigStore.class, 0, "table_pref_common", 1);
        static final CommonDatabase INSTANCE = new CommonDatabase();

        CommonDatabase() {
            super(1);
        }

        @Override
        public String getDbName() {
            return "ytk_db_common";
        }

        @Override
        public TableDefinition[] getTables() {
            // Builds a new array on each call, holding only the common preference table.
            return new TableDefinition[]{COMMON_PREF};
        }
    }
}
