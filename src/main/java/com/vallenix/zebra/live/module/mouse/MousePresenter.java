/*
 * Pulls mouse-pointer positions out of widget states and pushes each one to the view, and passes
 * replay pause state to it as well. Widget states arrive one at a time (11001), inside page state
 * (30009), or inside the room info's global widget states (40003). All three routes go through
 * onWidgetState, which filters by mouse widget key. Replay events reach the presenter only between
 * attach and detach.
 */
package com.vallenix.zebra.live.module.mouse;

import androidx.annotation.NonNull;

import com.vallenix.zebra.live.common.mvp.BaseP;
import com.vallenix.zebra.live.data.stroke.MousePoint;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.PageState;
import com.vallenix.zebra.live.engine.conan.large.RoomInfo;
import com.vallenix.zebra.live.engine.conan.widget.WidgetKeyUtils;
import com.vallenix.zebra.live.engine.conan.widget.WidgetState;
import com.vallenix.zebra.live.module.general.cornerstone.CornerStoneContract;
import com.vallenix.zebra.live.replay.event.ReplayEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MousePresenter extends BaseP<MouseContract.IView> implements MouseContract.IPresenter, CornerStoneContract.IUserDataHandler {

    @Override
    public void attach(@NonNull MouseContract.IView view) {
        super.attach(view);
        EventBus.getDefault().register(this);
    }

    /**
     * Null states are skipped and non-mouse keys are ignored, so a page with no mouse widget sends
     * nothing to the view.
     */
    private void onWidgetState(WidgetState state) {
        if (state == null) {
            return;
        }
        if (WidgetKeyUtils.isWidgetMouse(state.getWidgetKey())) {
            MousePoint point = MousePoint.parse(state);
            // Each matching state makes one call, so a page with two mouse widgets gives two calls
            // in list order.
            getV().onMousePoint(point);
        }
    }

    @Override
    public void detach() {
        EventBus.getDefault().unregister(this);
        super.detach();
    }

    @Override
    public Class<MouseContract.IView> getViewClass() {
        return MouseContract.IView.class;
    }

    @Subscribe
    public void onEvent(ReplayEvent replayEvent) {
        getV().onPaused(replayEvent.isPaused);
    }

    @Override
    public void onUserData(IUserData iUserData) {
        if (iUserData == null) {
            return;
        }
        // Types other than the three below are ignored.
        switch (iUserData.getType()) {
            // widget state
            case 11001:
                WidgetState widgetState = (WidgetState) iUserData;
                onWidgetState(widgetState);
                break;
            // page state
            case 30009:
                for (WidgetState state : ((PageState) iUserData).widgetState) {
                    onWidgetState(state);
                }
                break;
            // room info
            case 40003:
                for (WidgetState state : ((RoomInfo) iUserData).globalWidgetState) {
                    onWidgetState(state);
                }
                break;
        }
    }
}
