package unnamed;

/**
 * A clock that Snowflake ids are cut from, in milliseconds.
 */
public interface TimestampClock extends TimestampProvider {
}
