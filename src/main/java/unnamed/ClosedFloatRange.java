/*
 * Represents an inclusive float interval start..endInclusive under the ordered-range contract,
 * where a range counts as empty when start is not less than or equal to endInclusive.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClosedFloatRange implements OrderedRange<Float> {

    public final float start;
    public final float endInclusive;

    public ClosedFloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public boolean lessThanOrEquals(Float a, Float b) {
        return a <= b;
    }

    @Override
    public boolean contains(Float value) {
        // An empty range contains nothing: for 2..1 no value can be at least 2 and at most 1.
        return value >= start && value <= endInclusive;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (!(o instanceof ClosedFloatRange)) return false;

        // Two empty ranges are equal whatever their bounds, so 2..1 equals 5..0. Otherwise both
        // bounds must match exactly, so 0..1 does not equal 0..2.
        if (!isEmpty() || !((ClosedFloatRange) o).isEmpty()) {
            ClosedFloatRange other = (ClosedFloatRange) o;
            if (start != other.start || endInclusive != other.endInclusive) return false;
        }

        return true;
    }

    @Override
    public Float getEndInclusive() {
        return endInclusive;
    }

    @Override
    public Float getStart() {
        return start;
    }

    @Override
    public int hashCode() {
        // Every empty range hashes to -1, which keeps hashCode consistent with equals treating all
        // empty ranges as equal.
        return isEmpty() ? -1 : 31 * Float.hashCode(start) + Float.hashCode(endInclusive);
    }

    @Override
    public boolean isEmpty() {
        // Any comparison with NaN is false, so a NaN bound makes the range empty.
        return !lessThanOrEquals(start, endInclusive);
    }

    @Override
    @NotNull
    public String toString() {
        return start + ".." + endInclusive;
    }
}
