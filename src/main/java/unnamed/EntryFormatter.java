package unnamed;

/**
 * Formats one log entry as a line of text.
 */
public interface EntryFormatter {
    String format(Entry entry);
}
