/*
 * Both methods do the same thing: each call returns a new StringBuilder that already holds start.
 */
package unnamed;

/** Starts a StringBuilder with a text. */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
