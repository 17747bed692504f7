/*
 * A keyframe animation built over an empty keyframe list, so its value never depends on progress:
 * every lookup returns what the value callback resolves when given null for both arguments, and
 * the end progress is fixed at 1.
 */
package unnamed;

import java.util.Collections;

public final class ConstantValueKeyframe<K, A> extends BaseKeyframeAnimation2<K, A> {
    public ConstantValueKeyframe(ValueCallback3<A> valueCallback3) {
        super(Collections.emptyList());
        this.valueCallback = valueCallback3;
    }

    @Override // unnamed.BaseKeyframeAnimation2
    public final float getEndProgress() {
        return 1.0f;
    }

    @Override // unnamed.BaseKeyframeAnimation2
    public final A getValue() {
        ValueCallback3<A> valueCallback3 = this.valueCallback;
        return (A) valueCallback3.resolveValue(null, null);
    }

    @Override // unnamed.BaseKeyframeAnimation2
    public final A getValueInternal(Keyframe2<K> keyframe2, float f) {
        return getValue();
    }

    @Override // unnamed.BaseKeyframeAnimation2
    public final void notifyListeners() {
        // Listeners are told of changes only while a callback is set, since the value comes from
        // the callback alone.
        if (this.valueCallback != null) {
            super.notifyListeners();
        }
    }
}
