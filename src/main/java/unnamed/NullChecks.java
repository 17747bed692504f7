/*
 * Static null guards under several names that all lead to two checks, one for parameters and one
 * for expression values, each throwing NullPointerException with a fixed message. requireNonNull
 * returns its argument so it can wrap an expression, and throwUninitialized always throws.
 */
package unnamed;

/** The null checks that compiled Kotlin makes, for the Java code that carries them. */
public final class NullChecks {
    private NullChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** A parameter declared non-null received null. */
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkParameter(Object value, String name) {
        // Same check and message as checkNotNullParameter; only the name differs.
        checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    /** An expression declared non-null gave null. */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpression(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    /**
     * The caller's message is used verbatim rather than a built one; a non-null value comes back
     * unchanged.
     */
    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * Never returns normally: for the name "token" it throws IllegalStateException reading
     * "lateinit property token has not been initialized".
     */
    public static void throwUninitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
