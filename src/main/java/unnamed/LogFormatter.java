/*
 * Several methods only forward to another: format and formatEntry to appendAndClose, appendTwo to
 * appendAll, appendParts to appendTotals, and tagged to start. A change to the target therefore
 * reaches each of its forwarders.
 */
package unnamed;

/**
 * StringBuilder steps of generated toString methods and log lines: each appends its parts in order;
 * those that end a text return it.
 */
public final class LogFormatter {
    private LogFormatter() {
    }

    public static String concat(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    /**
     * Example: a builder holding "size=" with 3 and ')' returns "size=3)", and the builder keeps
     * that text too.
     */
    public static String appendAndClose(StringBuilder sb, long value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String format(StringBuilder sb, long value, char end) {
        return appendAndClose(sb, value, end);
    }

    public static String formatEntry(StringBuilder sb, long value, char end) {
        return appendAndClose(sb, value, end);
    }

    public static String appendAll(StringBuilder sb, String value, String end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendTwo(StringBuilder sb, String value, String end) {
        return appendAll(sb, value, end);
    }

    /**
     * This one returns nothing and leaves the builder open for more parts.
     */
    public static void appendTotals(StringBuilder sb, int first, String separator, int second, String end) {
        sb.append(first).append(separator).append(second).append(end);
    }

    public static void appendParts(StringBuilder sb, int first, String separator, int second, String end) {
        appendTotals(sb, first, separator, second, end);
    }

    /** Tags tree and starts a log line with message. */
    public static StringBuilder start(TreeLogger.LogTree tree, String tag, String message) {
        // The tag is set when the line starts, not when it is logged.
        tree.tag(tag);
        return new StringBuilder(message);
    }

    public static StringBuilder tagged(TreeLogger.LogTree tree, String tag, String message) {
        return start(tree, tag, message);
    }
}
