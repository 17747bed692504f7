/*
 * Turns one keyframe in a Lottie JSON stream into a Keyframe, either a static value or an animated
 * segment with start and end values, start frame, tangents and an easing interpolator. Animated
 * keyframes take a linear interpolator when they hold or lack bezier control points. Otherwise the
 * clamped control points are hashed and looked up in a static cache of weakly held interpolators
 * shared by all callers and guarded by the class lock. On a miss, a path interpolator is built,
 * with fallbacks if building fails, and stored under that key.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.collection.SparseArrayCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.bramenia.lottie.LottieComposition;
import com.bramenia.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.ref.WeakReference;

public final class KeyframeParser {
    /**
     * One shared instance serves every hold keyframe and every keyframe that lacks control points.
     */
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    /**
     * Created lazily on first lookup; weak references let unused interpolators be collected, so a
     * found entry can still yield null.
     */
    public static SparseArrayCompat<WeakReference<Interpolator>> interpolatorCache;
    /**
     * The position of each name is the index selectName returns, so cases 0 to 7 in the switch
     * below follow this order.
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of("t", "s", "e", "o", "i", "h", "to", "ti");

    /**
     * When animated is false the whole value is parsed as one unchanging keyframe and no object
     * keys are read.
     */
    public static <T> Keyframe<T> parseKeyframe(JsonReader reader, LottieComposition composition, float scale, ValueParser<T> valueParser, boolean animated) throws IOException {
        Interpolator interpolator;
        if (animated) {
            reader.beginObject();
            float startFrame = 0.0f;
            PointF controlPoint1 = null;
            PointF controlPoint2 = null;
            T endValue = null;
            T startValue = null;
            PointF inTangent = null;
            PointF outTangent = null;
            boolean hold = false;
            while (reader.hasNext()) {
                switch (reader.selectName(NAMES)) {
                    case 0:
                        startFrame = (float) reader.nextDouble();
                        break;
                    case 1:
                        startValue = valueParser.parseValue(reader, scale);
                        break;
                    case 2:
                        endValue = valueParser.parseValue(reader, scale);
                        break;
                    case 3:
                        controlPoint1 = JsonUtils.jsonToPoint(reader, scale);
                        break;
                    case 4:
                        controlPoint2 = JsonUtils.jsonToPoint(reader, scale);
                        break;
                    case 5:
                        // Only the value 1 turns hold on; any other integer leaves it off.
                        if (reader.nextInt() == 1) {
                            hold = true;
                            break;
                        } else {
                            hold = false;
                            break;
                        }
                    case 6:
                        outTangent = JsonUtils.jsonToPoint(reader, scale);
                        break;
                    case 7:
                        inTangent = JsonUtils.jsonToPoint(reader, scale);
                        break;
                    // Unknown keys are skipped so the reader stays in step for the next name.
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            // A hold keyframe copies the start value into the end value, so the value does not
            // change across the segment.
            if (hold) {
                interpolator = LINEAR_INTERPOLATOR;
                endValue = startValue;
            } else if (controlPoint1 == null || controlPoint2 == null) {
                interpolator = LINEAR_INTERPOLATOR;
            } else {
                // x is clamped to plus or minus scale and y to plus or minus 100 before hashing;
                // with scale 2, an x of 3 becomes 2.
                controlPoint1.x = PointUtils.clamp(controlPoint1.x, -scale, scale);
                controlPoint1.y = PointUtils.clamp(controlPoint1.y, -100.0f, 100.0f);
                controlPoint2.x = PointUtils.clamp(controlPoint2.x, -scale, scale);
                controlPoint2.y = PointUtils.clamp(controlPoint2.y, -100.0f, 100.0f);
                // cache key built from the clamped control points
                int hash = controlPoint1.x != 0.0f ? (int) (527 * controlPoint1.x) : 17;
                if (controlPoint1.y != 0.0f) {
                    hash = (int) (hash * 31 * controlPoint1.y);
                }
                if (controlPoint2.x != 0.0f) {
                    hash = (int) (hash * 31 * controlPoint2.x);
                }
                if (controlPoint2.y != 0.0f) {
                    hash = (int) (hash * 31 * controlPoint2.y);
                }
                WeakReference<Interpolator> weakReference;
                synchronized (KeyframeParser.class) {
                    if (interpolatorCache == null) {
                        interpolatorCache = new SparseArrayCompat<>();
                    }
                    weakReference = interpolatorCache.get(hash);
                }
                // A missing entry and an entry whose interpolator was collected both lead to a
                // rebuild.
                interpolator = weakReference != null ? weakReference.get() : null;
                if (weakReference == null || interpolator == null) {
                    // Dividing by scale changes the PointF objects themselves, and the
                    // interpolator is built from the divided values; with scale 2 an x of 1.0
                    // becomes 0.5.
                    controlPoint1.x /= scale;
                    controlPoint1.y /= scale;
                    controlPoint2.x /= scale;
                    controlPoint2.y /= scale;
                    try {
                        interpolator = PathInterpolatorCompat.create(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y);
                    } catch (IllegalArgumentException e) {
                        // On this message the build is retried with the first x capped at 1 and
                        // the second x raised to at least 0; any other message falls back to a new
                        // linear interpolator.
                        if (e.getMessage().equals("The Path cannot loop back on itself.")) {
                            interpolator = PathInterpolatorCompat.create(Math.min(controlPoint1.x, 1.0f), controlPoint1.y, Math.max(controlPoint2.x, 0.0f), controlPoint2.y);
                        } else {
                            interpolator = new LinearInterpolator();
                        }
                    }
                    // If storing fails with an index error, the interpolator is still used for
                    // this keyframe but is not cached.
                    try {
                        WeakReference<Interpolator> newReference = new WeakReference<>(interpolator);
                        synchronized (KeyframeParser.class) {
                            interpolatorCache.put(hash, newReference);
                        }
                    } catch (ArrayIndexOutOfBoundsException ignored) {
                    }
                }
                Keyframe<T> keyframe = new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
                keyframe.outTangent = outTangent;
                keyframe.inTangent = inTangent;
                return keyframe;
            }
            // Reached for hold keyframes and for keyframes without both control points, both using
            // the linear interpolator.
            Keyframe<T> keyframe = new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
            keyframe.outTangent = outTangent;
            keyframe.inTangent = inTangent;
            return keyframe;
        }
        Keyframe<T> staticKeyframe = new Keyframe<>(valueParser.parseValue(reader, scale));
        return staticKeyframe;
    }
}
