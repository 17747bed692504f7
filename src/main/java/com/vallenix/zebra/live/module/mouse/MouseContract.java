/*
 * Pairs a view that takes each pointer point and a paused flag with a presenter that adds nothing
 * to IBaseP.
 */
package com.vallenix.zebra.live.module.mouse;

import com.vallenix.zebra.live.common.mvp.IBaseP;
import com.vallenix.zebra.live.common.mvp.IBaseV;
import com.vallenix.zebra.live.data.stroke.MousePoint;

/**
 * The teacher's laser pointer on the courseware.
 */
public interface MouseContract {

    interface IView extends IBaseV {
        void onMousePoint(MousePoint point);

        void onPaused(boolean paused);
    }

    interface IPresenter extends IBaseP<IView> {
    }
}
