package unnamed;

/**
 * Steps of a generated hashCode: adds the hash of one more field to the running result, then
 * multiplies by the factor for the next field.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static int addLong(long value, int result, int factor) {
        return (result + Long.hashCode(value)) * factor;
    }

    public static int addInt(int value, int result, int factor) {
        return (result + Integer.hashCode(value)) * factor;
    }

    public static int combine(long value, int result, int factor) {
        return (result + Long.hashCode(value)) * factor;
    }

    public static int combine(int result, int factor, Object value) {
        return (result + (value == null ? 0 : value.hashCode())) * factor;
    }
}
