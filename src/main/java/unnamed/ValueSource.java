package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

/** An animatable value: its keyframes and the animation that plays them. */
public interface ValueSource {
    BaseKeyframeAnimation build();

    boolean isSingle();

    List getList();
}
