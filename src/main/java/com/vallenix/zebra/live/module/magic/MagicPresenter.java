/*
 * Turns magic-pen widget data from the user-data stream into header and point callbacks on the
 * view, and passes replay pause state to it. A header comes either as a distribute event or inside
 * page state, and it is kept in one field. Point events are parsed against that stored header, so
 * points that arrive before any header are dropped. A visibility event on the EventBus sets a flag
 * that gates point delivery, and both subscriptions fire only between attach and detach.
 */
package com.vallenix.zebra.live.module.magic;

import androidx.annotation.NonNull;

import com.vallenix.zebra.live.common.mvp.BaseP;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.PageState;
import com.vallenix.zebra.live.engine.conan.widget.MagicHeader;
import com.vallenix.zebra.live.engine.conan.widget.MagicPoint;
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent;
import com.vallenix.zebra.live.engine.conan.widget.WidgetKeyUtils;
import com.vallenix.zebra.live.engine.conan.widget.WidgetState;
import com.vallenix.zebra.live.module.general.cornerstone.CornerStoneContract;
import com.vallenix.zebra.live.replay.event.ReplayEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.JsonDecoder;

public abstract class MagicPresenter extends BaseP<MagicContract.IView> implements MagicContract.IPresenter,
        CornerStoneContract.IUserDataHandler {


    /**
     * Event-type value of a widget event that carries a pen header; the value 2 below marks a
     * batch of points.
     */
    public static int DISTRIBUTE_HEADER = 1;

    public static int DISTRIBUTE_POINT = 2;


    /**
     * Last header seen from either source; stays null until the first one arrives, and point
     * parsing needs it.
     */
    private MagicHeader mMagicHeader;

    /**
     * Starts true, so points are drawn before any visibility event is received.
     */
    private boolean shouldShowCurrentStroke = true;

    @Subscribe
    public void onEvent(MagicContract.MagicVisibilityEvent event) {
        // Showing only re-enables drawing. Points that came in while hidden are not replayed.
        if (event.isVisible()) {
            setShouldShowCurrentStroke(true);
        } else {
            setShouldShowCurrentStroke(false);
            clearStrokes();
        }
    }

    @Override
    public void attach(@NonNull MagicContract.IView view) {
        super.attach(view);
        // Registering after super.attach means subscriber methods only run once the view has been
        // attached.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(ReplayEvent replayEvent) {
        // Passes the isPaused value of each replay event to the view unchanged.
        getV().onPaused(replayEvent.isPaused);
    }

    /**
     * Hidden-state hook; it does nothing in this class, which is abstract, so a subclass can
     * override it to wipe drawn strokes.
     */
    public void clearStrokes() {

    }

    private boolean shouldShowCurrentStroke() {
        return shouldShowCurrentStroke;
    }

    @Override
    public void detach() {
        // Unregistering before super.detach keeps subscriber calls from reaching getV() after the
        // view is released.
        EventBus.getDefault().unregister(this);
        super.detach();
    }


    @Override
    public Class<MagicContract.IView> getViewClass() {
        return MagicContract.IView.class;
    }


    @Override
    public void onUserData(IUserData iUserData) {
        if (iUserData == null) {
            return;
        }
        // 11000 is a widget event and 30009 is page state; any other type is ignored.
        switch (iUserData.getType()) {
            // widget event
            case 11000:
                WidgetEvent widgetEvent = (WidgetEvent) iUserData;
                // Only magic-pen widget keys are handled; events for other widgets go straight to
                // break.
                if (WidgetKeyUtils.isMagicPen(widgetEvent.getWidgetKey())) {
                    if (widgetEvent.getWidgetEventType() == DISTRIBUTE_HEADER) {
                        // The header is replaced whatever the visibility flag is, as page state
                        // does, so points that arrive after showing again are parsed against it.
                        mMagicHeader = MagicHeader.parse(widgetEvent);
                        getV().onMagicHeader(mMagicHeader);
                    } else if (widgetEvent.getWidgetEventType() == DISTRIBUTE_POINT) {
                        if (shouldShowCurrentStroke()) {
                            // A point event that comes before the first header event or page state
                            // is dropped here.
                            if (mMagicHeader != null) {
                                List<MagicPoint> points = MagicPoint.parse(widgetEvent, mMagicHeader);
                                getV().onMagicPoints(points);
                            }
                        }
                    }
                }
                break;
            // page state
            case 30009:
                // Every magic-pen state that has a "header" object replaces the stored header and
                // notifies the view, so with several the last one in the list wins.
                for (WidgetState state : ((PageState) iUserData).widgetState) {
                    if (WidgetKeyUtils.isMagicPen(state.getWidgetKey())) {
                        if (state.getData().has("header") && state.getData().get("header").getAsJsonObject() != null) {
                            // The header JSON object is turned back into a string and decoded into
                            // a MagicHeader.
                            mMagicHeader = JsonDecoder.fromJson(state.getData().get("header").getAsJsonObject().toString(), MagicHeader.class);
                            getV().onMagicHeader(mMagicHeader);
                        }
                    }
                }
                break;
        }
    }

    public void setShouldShowCurrentStroke(boolean shouldShowCurrentStroke) {
        this.shouldShowCurrentStroke = shouldShowCurrentStroke;
    }
}
