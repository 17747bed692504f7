/*
 * Elastic ease-out curve whose output overshoots 1 and oscillates with decaying amplitude before
 * settling.
 */
package com.vallenix.zebra.live.module.oral.warmup;

import android.view.animation.Interpolator;

public final class EasingOutInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        float end = 1.0F;
        // Endpoints bypass the formula so that input 1 maps exactly to 1, where the formula would
        // give about 1.0005; at 0.5 the formula gives 2^-5 × sin(150°) + 1 ≈ 1.016.
        if (input != 0.0F && input != end) {
            double shift = 0.3D / 4.0D;
            double decay = Math.pow(2.0D, (double)(-10 * input));
            return (float)(decay * Math.sin(((double)input - shift) * (double)2.0F * 3.141592653589793D / 0.3D) + (double)end);
        } else {
            return input;
        }
    }
}
