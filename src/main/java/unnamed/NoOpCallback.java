/*
 * Implements Releasable with a release method that does nothing.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class NoOpCallback implements Releasable {
    @Override
    public final void release() {
    }
}
