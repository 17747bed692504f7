/*
 * Holds four nullable animatables: FloatAnimatable values for the start and end icons and
 * ScalableAnimatable values for the start and end text, each set once by the constructor.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ThemeResources {

    @Nullable
    public final FloatAnimatable startIcon;

    @Nullable
    public final FloatAnimatable endIcon;

    @Nullable
    public final ScalableAnimatable startText;

    @Nullable
    public final ScalableAnimatable endText;

    /**
     * Arguments map in order: start icon, end icon, start text, end text.
     */
    public ThemeResources(@Nullable FloatAnimatable floatAnimatable, @Nullable FloatAnimatable floatAnimatable2, @Nullable ScalableAnimatable scalableAnimatable, @Nullable ScalableAnimatable scalableAnimatable2) {
        this.startIcon = floatAnimatable;
        this.endIcon = floatAnimatable2;
        this.startText = scalableAnimatable;
        this.endText = scalableAnimatable2;
    }
}
