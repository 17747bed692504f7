/*
 * Compose Easing that passes each fraction to a static function of EasingFunctionsKt and returns
 * its result.
 */
package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingFunctionsKt;

public final class FunctionEasing implements Easing {
    @Override
    public final float transform(float fraction) {
        return EasingFunctionsKt.e(fraction);
    }
}
