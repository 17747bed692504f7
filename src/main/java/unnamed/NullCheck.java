/*
 * Static guards that throw NullPointerException naming the null parameter or expression, plus a
 * null-tolerant equality test; the class keeps no state and cannot be instantiated.
 */
package unnamed;

/**
 * Null checks of parameters and expression values, as Kotlin's compiler emits them.
 */
public final class NullCheck {
    private NullCheck() {
    }

    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkExpression(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls count as equal, and a null first argument never reaches equals, so
        // areEqual(null, "a") is false.
        return first == null ? second == null : first.equals(second);
    }
}
