package unnamed;

/**
 * Something that names the log tag it writes under.
 */
public interface Tagged {
    String getTag();
}
