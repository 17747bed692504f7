package com.vallenix.zebra.live.module.stroke;

import androidx.annotation.NonNull;

import com.vallenix.zebra.live.common.mvp.IBaseP;
import com.vallenix.zebra.live.common.mvp.IBaseV;
import com.vallenix.zebra.live.data.stroke.IRealTimeStroke;
import com.vallenix.zebra.live.data.stroke.IRealTimeStrokeHeader;
import com.vallenix.zebra.live.data.stroke.IStroke;

/**
 * The teacher's strokes on the courseware: the presenter keeps each page's strokes and the view
 * draws them, and the strokes being drawn now as they come.
 */
public interface StrokeContract {

    interface IView extends IBaseV {
        /** The page's coordinate space that the strokes are drawn in. */
        void setComposerSize(int width, int height);

        void applyStroke(IStroke stroke);

        void clearStrokes();

        void onRealTimeStrokeBegin(@NonNull IRealTimeStrokeHeader header);

        void onRealTimeStrokeProgress(@NonNull IRealTimeStroke stroke);

        void onRealTimeStrokeEnd();
    }

    interface IPresenter extends IBaseP<IView> {
    }

    /**
     * Shows or hides the strokes; shown again, they are those of the given page.
     */
    final class StrokeVisibilityEvent {
        private final boolean visible;
        private final int strokePageId;

        public StrokeVisibilityEvent(boolean visible, int strokePageId) {
            this.visible = visible;
            this.strokePageId = strokePageId;
        }

        public boolean isVisible() {
            return visible;
        }

        public int getStrokePageId() {
            return strokePageId;
        }
    }
}
