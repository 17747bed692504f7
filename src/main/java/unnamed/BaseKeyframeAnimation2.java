/*
 * Abstract keyframe animation in which progress is clamped into the span the keyframes cover. The
 * keyframe containing that progress is looked up and cached, and subclasses turn that keyframe
 * plus an interpolated fraction into a value of type A. Changing progress notifies the registered
 * listeners, which can then read getValue.
 */
package unnamed;

import android.animation.TimeInterpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation2<K, A> {

    public final List<? extends Keyframe2<K>> keyframes;
    @Nullable
    public Keyframe2<K> cachedKeyframe;
    public final ArrayList listeners = new ArrayList();
    @Nullable
    public ValueCallback3<A> valueCallback;
    public float progress = 0.0f;
    public boolean isDiscrete = false;

    public interface AnimationListener {
        void onValueChanged();
    }

    public BaseKeyframeAnimation2(List<? extends Keyframe2<K>> list) {
        keyframes = list;
    }

    /**
     * Gives the linear fraction through the current keyframe: progress 0.5 in a keyframe spanning
     * 0.4 to 0.6 gives (0.5 - 0.4) / 0.2 = 0.5. Discrete animations and keyframes without an
     * interpolator give 0.
     */
    public final float getLinearCurrentKeyframeProgress() {
        if (isDiscrete) {
            return 0.0f;
        }
        Keyframe2<K> keyframe = getCurrentKeyframe();
        if (keyframe.interpolator == null) {
            return 0.0f;
        }
        return (this.progress - keyframe.getStartProgress()) /
                (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    public final void addUpdateListener(AnimationListener listener) {
        this.listeners.add(listener);
    }

    /**
     * Reuses the cached keyframe while progress stays within its half-open range. Otherwise it
     * takes the last keyframe if progress is at or past that keyframe's start, and scans backwards
     * only when progress lies earlier. If no keyframe contains progress, the scan ends on the
     * first keyframe, and that keyframe is returned.
     */
    public final Keyframe2<K> getCurrentKeyframe() {
        Keyframe2<K> cached = this.cachedKeyframe;
        if (cached != null &&
                progress >= cached.getStartProgress() &&
                progress < cached.getEndProgress()) {
            return this.cachedKeyframe;
        }
        Keyframe2<K> keyframe = (Keyframe2<K>) ListHelper.getFromEnd(1, keyframes);
        if (progress < keyframe.getStartProgress()) {
            // search backwards for the keyframe that contains the current progress
            for (int i = keyframes.size() - 1; i >= 0; i--) {
                keyframe = keyframes.get(i);
                if (progress >= keyframe.getStartProgress() && progress < keyframe.getEndProgress()) {
                    break;
                }
            }
        }
        cachedKeyframe = keyframe;
        return keyframe;
    }

    @FloatRange(from = 0.0, to = 1.0)
    public float getEndProgress() {
        // With no keyframes, the animation counts as ending at 1.
        if (this.keyframes.isEmpty()) {
            return 1.0f;
        }
        return ((Keyframe2<K>) ListHelper.getFromEnd(1, this.keyframes)).getEndProgress();
    }

    public A getValue() {
        Keyframe2<K> currentKeyframe = getCurrentKeyframe();
        TimeInterpolator interpolator = getCurrentKeyframe().interpolator;
        return getValueInternal(currentKeyframe,
                interpolator == null ? 0.0f : interpolator.getInterpolation(
                        getLinearCurrentKeyframeProgress()));
    }

    public abstract A getValueInternal(Keyframe2<K> keyframe, float f);

    public void notifyListeners() {
        for (int i = 0; i < this.listeners.size(); i++) {
            ((AnimationListener) this.listeners.get(i)).onValueChanged();
        }
    }

    public void setProgress(@FloatRange(from = 0.0, to = 1.0) float f) {
        // Clamps to the range from the first keyframe's start to the last keyframe's end, or to 0
        // and 1 when there are none; for example, 1.2 with keyframes ending at 0.8 becomes 0.8.
        if (f < (this.keyframes.isEmpty() ? 0.0f : this.keyframes.get(0).getStartProgress())) {
            f = this.keyframes.isEmpty() ? 0.0f : this.keyframes.get(0).getStartProgress();
        } else if (f > getEndProgress()) {
            f = getEndProgress();
        }
        // Listeners fire only on a real change, so repeating the same value notifies no one.
        if (f != this.progress) {
            this.progress = f;
            notifyListeners();
        }
    }
}
