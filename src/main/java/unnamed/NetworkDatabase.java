/*
 * Declares the network database named "ytk_db_network", which holds one table, table_pref_common,
 * backed by ConfigStore.
 */
package unnamed;

public final class NetworkDatabase extends DatabaseBase {
    public static final TableDefinition commonPrefTable;
    public static NetworkDatabase instance;
    
    public NetworkDatabase()
    {
        super(3);
        initialize();
    }
    
    @Override
    public final String getDbName() {
        return "ytk_db_network";
    }
    
    @Override
    public final TableDefinition[] getTables() {
        return new TableDefinition[] { NetworkDatabase.commonPrefTable };
    }
    
    static {
        // Built once when the class loads and shared by every instance.
        commonPrefTable = new TableDefinition(ConfigStore.class, 0, "table_pref_common", 1);
    }
}
