/*
 * Declares one hook that runs a time zone query and returns nothing.
 */
package unnamed;

public interface TimeZoneQuerier {
    void queryTimeZone();
}
