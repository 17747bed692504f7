/*
 * Wraps EasingFunctionsKt.b as a Compose Easing, passing each fraction straight to it.
 */
package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingFunctionsKt;

public final class EasingAdapter implements Easing {
    @Override
    public final float transform(float f) {
        return EasingFunctionsKt.b(f);
    }
}
