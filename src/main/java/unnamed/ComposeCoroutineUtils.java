package unnamed;

/**
 * Steps of a generated hashCode for long fields: adds the field's hash to the running result, then
 * multiplies by the factor for the next field.
 */
public final class ComposeCoroutineUtils {
    private ComposeCoroutineUtils() {
    }

    public static int hashCombine(long value, int result, int factor) {
        return (result + Long.hashCode(value)) * factor;
    }

    public static int combineHash(long value, int result, int factor) {
        return (result + Long.hashCode(value)) * factor;
    }
}
