package unnamed;

/**
 * One entry of a log or event record.
 */
public interface Entry {
}
