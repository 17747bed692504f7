package unnamed;

import androidx.window.extensions.core.util.function.Function;

/**
 * Adds no members of its own to Function.
 */
public final class WindowFunction implements Function {
}
