/*
 * Interpolates gradient keyframes by blending each color stop and position at the given progress.
 * One GradientColors buffer, sized from the first keyframe's start value, is overwritten and
 * returned by every getValueInternal call. A caller that keeps a result across frames must copy
 * it.
 */
package unnamed;

import java.util.List;

public final class GradientEvaluator extends GradientEvaluatorBase {
    public final GradientColors colors;

    public GradientEvaluator(final List keyframes) {
        super(keyframes);
        // The keyframe list must not be empty, because get(0) throws on an empty list.
        final GradientColors startValue = (GradientColors)((Keyframe2)keyframes.get(0)).startValue;
        int length;
        if (startValue != null) {
            length = startValue.colors.length;
        }
        else {
            length = 0;
        }
        // A null start value gives a zero-length buffer.
        this.colors = new GradientColors(new float[length], new int[length]);
    }

    @Override
    public Object getValueInternal(final Keyframe2 keyframe, final float progress) {
        final GradientColors gradientColors = (GradientColors)keyframe.startValue;
        final GradientColors gradientColors2 = (GradientColors)keyframe.endValue;
        final GradientColors colors = this.colors;
        final int[] startColors = gradientColors.colors;
        final int length = startColors.length;
        final int[] endColors = gradientColors2.colors;
        // Start and end must have the same number of stops; for example, 3 against 4 throws with
        // "Lengths vary (3 vs 4)".
        if (length == endColors.length) {
            int i = 0;
            while (i < startColors.length) {
                // Positions are blended linearly; for example, 0.2 and 0.6 at progress 0.5 give
                // 0.4.
                colors.positions[i] = CommonUtils2.lerp(gradientColors.positions[i], gradientColors2.positions[i], progress);
                colors.colors[i] = ColorInterpolation.blendColor(progress, startColors[i], endColors[i]);
                ++i;
            }
            return colors;
        }
        throw new IllegalArgumentException(HashUtils2.buildWith(new StringBuilder("Cannot interpolate between gradients. Lengths vary (")
                .append(startColors.length).append(" vs "), endColors.length, ")"));
    }
}
