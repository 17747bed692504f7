package unnamed;

import java.util.LinkedHashSet;

public final class DefaultValues {
    /**
     * A compile-time constant, so callers inline 0.
     */
    public static final int defaultValue = 0;

    static {
        // The set is built and dropped right away.
        new LinkedHashSet<>();
    }
}
