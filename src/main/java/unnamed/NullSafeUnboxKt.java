/*
 * Unboxes nullable Integer, Long and Float values and returns zero of the matching type for null,
 * so a null and a stored zero give the same result.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public final class NullSafeUnboxKt {
    public static final int toIntOrZero(@Nullable Integer num) {
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    public static final long toLongOrZero(@Nullable Long value) {
        if (value != null) {
            return value.longValue();
        }
        return 0L;
    }

    public static final float toFloatOrZero(@Nullable Float f) {
        if (f != null) {
            return f.floatValue();
        }
        return 0.0f;
    }
}
