/*
 * Declares the coin counter view. It can show a starting count, animate a change from one count to
 * another, jump to a count without animation, cancel a running animation and set playback speed.
 * Its context may be null, and the presenter adds nothing to its base.
 */
package com.vallenix.zebra.live.module.oral.coin;

import android.content.Context;

import com.vallenix.zebra.live.common.mvp.IBaseP;
import com.vallenix.zebra.live.common.mvp.IBaseV;

import org.jetbrains.annotations.Nullable;

public interface OralCoinContract {
    interface IView extends IBaseV {
         void initCoinNumber(int number);

         void updateCoinNumber(int fromNumber, int toNumber);

         void updateCoinNumberWithoutAnimation(int number);

         void setPlaySpeed(float speed);

         void cancelCoinAnimation();

        @Nullable
        Context getContext();
    }

    interface IPresenter extends IBaseP<IView> {
    }
}
