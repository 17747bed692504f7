/*
 * Marker interface extending the window-extensions Function type without adding members.
 */
package unnamed;

import androidx.window.extensions.core.util.function.Function;

public interface WindowFunction extends Function {
}
