package unnamed;

/**
 * Builders of log lines.
 */
public final class LogMessages {
    private LogMessages() {
    }

    /** Tags the next line of the tree and starts it with text. */
    public static StringBuilder startTagged(Forest tree, String tag, String text) {
        tree.tag(tag);
        return new StringBuilder(text);
    }

    /** Appends the value, a label, the second value and a closing label. */
    public static StringBuilder appendFormatted(StringBuilder builder, Object value, String label, Object value2, String label2) {
        return builder.append(value).append(label).append(value2).append(label2);
    }
}
