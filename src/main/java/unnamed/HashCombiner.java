package unnamed;

/**
 * One step of a data class's hashCode: adds the string's hash to the running hash, then multiplies.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int withString(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }
}
