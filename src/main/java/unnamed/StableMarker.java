/*
 * Empty class annotated as Stable so that Compose treats its instances as stable.
 */
package unnamed;

import androidx.compose.runtime.Stable;

@Stable
public final class StableMarker {
}
