/*
 * Declares the view calls for switching between a big-face layout and a normal layout, and for
 * setting playback speed; the presenter declares nothing of its own.
 */
package com.vallenix.zebra.live.module.oral.bigface;

import com.vallenix.zebra.live.common.mvp.IBaseV;

public final class BigFaceContract {
    public interface Presenter {
    }

    public interface View extends IBaseV {
        void turnToBigFace(boolean bigFace);
        void turnToNormal(boolean coinState);

        void setPlaySpeed(float speed);
    }
}
