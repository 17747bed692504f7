package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * A small key-value database: each of its tables ({@link #getTables()}) is stored in the app's private
 * preferences under the database's and the table's name.
 */
public abstract class DatabaseBase {
    public final int version;
    private final Map<String, Object> tables = new HashMap<>();

    public DatabaseBase(int version) {
        this.version = version;
    }

    public abstract String getDbName();

    public abstract TableDefinition[] getTables();

    /** Opens every table of the database. */
    public void initialize() {
        for (TableDefinition table : getTables()) {
            getTable(table.tableClass, table);
        }
    }

    public synchronized Object getTable(Class<?> tableClass, TableDefinition table) {
        Object store = tables.get(table.name);
        if (store == null) {
            SharedPreferences preferences = AppContext.getApplication()
                    .getSharedPreferences(getDbName() + "." + table.name, Context.MODE_PRIVATE);
            if (tableClass != ConfigStore.class) {
                throw new IllegalArgumentException("no store for " + tableClass);
            }
            store = new ConfigStore(preferences);
            tables.put(table.name, store);
        }
        return store;
    }
}
