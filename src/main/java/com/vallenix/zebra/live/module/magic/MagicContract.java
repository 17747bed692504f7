package com.vallenix.zebra.live.module.magic;

import com.vallenix.zebra.live.common.mvp.IBaseP;
import com.vallenix.zebra.live.common.mvp.IBaseV;
import com.vallenix.zebra.live.engine.conan.widget.MagicHeader;
import com.vallenix.zebra.live.engine.conan.widget.MagicPoint;

import java.util.List;

/**
 * The teacher's magic pen: strokes that fade, drawn from a header (pen) and its points.
 */
public interface MagicContract {

    interface IView extends IBaseV {
        void onMagicHeader(MagicHeader header);

        void onMagicPoints(List<MagicPoint> points);

        void onPaused(boolean paused);
    }

    interface IPresenter extends IBaseP<IView> {
    }

    /**
     * Posted on the EventBus to show or hide the magic pen.
     */
    class MagicVisibilityEvent {
        private final boolean visible;

        public MagicVisibilityEvent(boolean visible) {
            this.visible = visible;
        }

        public boolean isVisible() {
            return visible;
        }
    }
}
