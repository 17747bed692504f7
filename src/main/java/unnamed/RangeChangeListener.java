/*
 * Callback pair for range changes and range moves, each reported as plain integers.
 */
package unnamed;

public interface RangeChangeListener {
    void onRangeChanged(int first, int second, int third);

    void onRangeMoved(int first, int second, int third, int fourth);
}
