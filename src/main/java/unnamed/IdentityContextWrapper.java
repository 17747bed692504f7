/*
 * A BaseContextWrapper that does no wrapping: wrapContext returns the context it was given,
 * including null.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class IdentityContextWrapper implements BaseContextWrapper {
    @Override
    public final @Nullable Context wrapContext(@Nullable Context baseContext) {
        return baseContext;
    }
}
