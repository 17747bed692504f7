package unnamed;

/**
 * Common String constants.
 */
public interface StringConstants {

    /**
     * An empty immutable {@code String} array.
     */
    String[] EMPTY_STRINGS = new String[0];

}
