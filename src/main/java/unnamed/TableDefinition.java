package unnamed;

/** A table of a {@link DatabaseBase}: the class that reads and writes it, and its name. */
public final class TableDefinition {
    public final Class<?> tableClass;
    public final int index;
    public final String name;
    public final int version;

    public TableDefinition(Class<?> tableClass, int index, String name, int version) {
        this.tableClass = tableClass;
        this.index = index;
        this.name = name;
        this.version = version;
    }
}
