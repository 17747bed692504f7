/*
 * Reads one Lottie keyframe from a JSON stream and picks the interpolator that eases between its
 * start and end values. For an animated keyframe it walks the object's keys, reading values
 * through the supplied parser and reading control points scaled by scale. It then picks linear
 * easing for hold frames or missing tangents, and a cubic path interpolator otherwise. Path
 * interpolators are shared through a static cache of weak references, keyed by a hash of the
 * clamped control points, so matching curves reuse one instance while it stays reachable. A
 * non-animated value becomes a keyframe holding just that value.
 */
package unnamed;

import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.JsonReader;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.collection.SparseArrayCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.airbnb.lottie.LottieComposition;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class KeyframeInterpolatorParser {
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    /**
     * Created lazily and touched only under the class lock; weak values let unused interpolators
     * be collected.
     */
    public static SparseArrayCompat<WeakReference<Interpolator>> interpolatorCache;

    public static <T> Keyframe2<T> parseKeyframe(JsonReader jsonReader, LottieComposition lottieComposition, float scale, AndroidJsonValueParser<T> valueParser, boolean animated) throws IOException {
        Interpolator interpolator;
        if (animated) {
            jsonReader.beginObject();
            float startFrame = 0.0f;
            PointF outTangent = null;
            T endValue = null;
            PointF pathCp1 = null;
            PointF inTangent = null;
            PointF pathCp2 = null;
            T startValue = null;
            boolean hold = false;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                nextName.getClass();
                // 65535 marks an unknown key, which falls through to skipValue below.
                char keyIndex = 65535;
                // Matches on hashCode and then confirms with equals; a single-letter key hashes to
                // its char code, e.g. "h" is 104, and "ti" is 116 * 31 + 105 = 3701.
                switch (nextName.hashCode()) {
                    case 104:
                        if (nextName.equals("h")) {
                            keyIndex = 0;
                            break;
                        }
                        break;
                    case 105:
                        if (nextName.equals("i")) {
                            keyIndex = 1;
                            break;
                        }
                        break;
                    case 111:
                        if (nextName.equals("o")) {
                            keyIndex = 2;
                            break;
                        }
                        break;
                    case 115:
                        if (nextName.equals("s")) {
                            keyIndex = 3;
                            break;
                        }
                        break;
                    case 116:
                        if (nextName.equals("t")) {
                            keyIndex = 4;
                            break;
                        }
                        break;
                    case 3701:
                        if (nextName.equals("ti")) {
                            keyIndex = 5;
                            break;
                        }
                        break;
                    case 3707:
                        if (nextName.equals("to")) {
                            keyIndex = 6;
                            break;
                        }
                        break;
                    case 101:
                        if (nextName.equals("e")) {
                            keyIndex = 7;
                            break;
                        }
                        break;
                }
                switch (keyIndex) {
                    case 0:
                        // Only the integer 1 marks a hold frame.
                        hold = jsonReader.nextInt() == 1;
                        break;
                    case 1:
                        inTangent = JsonValueParser.readPoint(jsonReader, scale);
                        break;
                    case 2:
                        outTangent = JsonValueParser.readPoint(jsonReader, scale);
                        break;
                    case 3:
                        startValue = valueParser.parse(jsonReader, scale);
                        break;
                    case 4:
                        startFrame = (float) jsonReader.nextDouble();
                        break;
                    case 5:
                        // The ti and to values are stored on the keyframe as path control points,
                        // separate from the easing tangents i and o.
                        pathCp2 = JsonValueParser.readPoint(jsonReader, scale);
                        break;
                    case 6:
                        pathCp1 = JsonValueParser.readPoint(jsonReader, scale);
                        break;
                    case 7:
                        endValue = valueParser.parse(jsonReader, scale);
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            if (hold) {
                interpolator = LINEAR_INTERPOLATOR;
                // A hold frame ends on its start value; any e value read earlier is discarded.
                endValue = startValue;
            } else {
                if (outTangent == null || inTangent == null) {
                    interpolator = LINEAR_INTERPOLATOR;
                } else {
                    float minX = -scale;
                    // x is clamped to [-scale, scale] and y to [-100, 100] in place before
                    // hashing, so the cache key and the curve use the same points.
                    outTangent.x = CommonUtils2.clamp(outTangent.x, minX, scale);
                    outTangent.y = CommonUtils2.clamp(outTangent.y, -100.0f, 100.0f);
                    inTangent.x = CommonUtils2.clamp(inTangent.x, minX, scale);
                    float inY = CommonUtils2.clamp(inTangent.y, -100.0f, 100.0f);
                    inTangent.y = inY;
                    float outX = outTangent.x;
                    float outY = outTangent.y;
                    float inX = inTangent.x;
                    PathMeasure pathMeasure = PathMeasureHolder.INSTANCE;
                    // Cache key built from the clamped control points
                    int hash;
                    // The hash starts at 17, or at 527 (17 * 31) times outX, then is multiplied by
                    // 31 times each later non-zero coordinate and truncated to int at each step;
                    // e.g. out (2, 0) and in (2, 2) give 1054, then outY is skipped, then 65348,
                    // then 4051576.
                    if (outX != 0.0f) {
                        hash = (int) (527 * outX);
                    } else {
                        hash = 17;
                    }
                    if (outY != 0.0f) {
                        hash = (int) (hash * 31 * outY);
                    }
                    if (inX != 0.0f) {
                        hash = (int) (hash * 31 * inX);
                    }
                    if (inY != 0.0f) {
                        hash = (int) (hash * 31 * inY);
                    }
                    Reference<Interpolator> reference;
                    synchronized (KeyframeInterpolatorParser.class) {
                        if (interpolatorCache == null) {
                            interpolatorCache = new SparseArrayCompat<>();
                        }
                        reference = interpolatorCache.get(hash);
                    }
                    // A cleared weak reference counts as a miss, and a new interpolator replaces
                    // the entry.
                    interpolator = reference != null ? reference.get() : null;
                    if (reference == null || interpolator == null) {
                        // The control points are divided by scale, e.g. with scale 2 the points
                        // out (2, 0) and in (2, 2) become (1, 0, 1, 1).
                        interpolator = PathInterpolatorCompat.create(outTangent.x / scale, outTangent.y / scale, inTangent.x / scale, inTangent.y / scale);
                        try {
                            WeakReference<Interpolator> newReference = new WeakReference<>(interpolator);
                            synchronized (KeyframeInterpolatorParser.class) {
                                interpolatorCache.put(hash, newReference);
                            }
                        } catch (ArrayIndexOutOfBoundsException unused) {
                            // Failing to cache is harmless; the created interpolator is still used
                        }
                    }
                }
            }
            Keyframe2<T> keyframe = new Keyframe2<>(lottieComposition, startValue, endValue, interpolator, startFrame, null);
            keyframe.pathCp1 = pathCp1;
            keyframe.pathCp2 = pathCp2;
            return keyframe;
        }
        // Non-animated input is parsed straight into a single-value keyframe, with no interpolator
        // or frame read here.
        return new Keyframe2<>(valueParser.parse(jsonReader, scale));
    }
}
