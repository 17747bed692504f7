package unnamed;

/** Helpers for the toString of data classes. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /** Appends the value and the closing character, and returns the text. */
    public static String appendWithSuffix(StringBuilder builder, Object value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
