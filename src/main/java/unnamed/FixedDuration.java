/*
 * A Duration whose getMillis returns the value fixed at construction.
 */
package unnamed;

public final class FixedDuration extends Duration {

    public final long millis;

    public FixedDuration(long millis) {
        this.millis = millis;
    }

    @Override
    public final long getMillis() {
        return millis;
    }

}
