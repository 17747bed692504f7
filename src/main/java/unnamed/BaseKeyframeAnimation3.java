/*
 * Holds the keyframe list of an animatable value and answers emptiness, listing and printing from
 * that list alone.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class BaseKeyframeAnimation3<V, O> implements AnimatableValue<V, O> {
	public final List<Keyframe<V>> keyframes;

	public BaseKeyframeAnimation3(List<Keyframe<V>> keyframes) {
		this.keyframes = keyframes;
	}

	@Override public final boolean isEmpty() {
		// Both an empty list and a list whose single keyframe is static count as empty. Two static
		// keyframes do not.
		return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
	}

	@Override public final List<Keyframe<V>> getKeyframes() {
		return keyframes;
	}

	@Override public final String toString() {
		StringBuilder sb = new StringBuilder();
		// An empty list prints as an empty string, not as values=[].
		if (!keyframes.isEmpty()) {
			sb.append("values=").append(Arrays.toString(keyframes.toArray()));
		}
		return sb.toString();
	}
}
