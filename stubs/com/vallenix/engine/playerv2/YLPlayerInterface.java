// Stand-in for the YL player engine's listener contract (native engine, not served).
package com.vallenix.engine.playerv2;

public interface YLPlayerInterface {
    interface OnPreparedListener { void onPrepared(YLPlayerInterface player); }

    interface OnCompletedListener { void OnCompleted(YLPlayerInterface player); }

    interface OnErrorListener { void OnError(YLPlayerInterface player, int what, int extra); }

    interface OnVideoSizeChangedListener {
        void OnVideoSizeChanged(YLPlayerInterface player, int width, int height, int sarNum, int sarDen);
    }

    interface OnFirstVideoFrameRenderedListener { void OnFirstVideoFrameRendered(YLPlayerInterface player); }

    interface OnSeekCompletedListener { void OnSeekCompleted(long position, long serial); }

    interface OnBufferingListener {
        void OnBufferingStart(YLPlayerInterface player);

        void OnBufferingEnd(YLPlayerInterface player);

        void OnBufferingUpdated(YLPlayerInterface player, int percent);
    }

    interface OnSegmentChangedListener {
        void OnCurrentSegmentChanged(YLPlayerInterface player, int index);

        void OnSegmentCompleted(YLPlayerInterface player, int index);

        void OnTotalDurationChanged(YLPlayerInterface player, long duration, int count);
    }

    interface OnInfoListener { void OnInfo(YLPlayerInterface player, int type, int arg, String info); }
}
