/*
 * Runnable that places a watermark view relative to a video view when it runs.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.zebra.video.player.features.watermark.ZebraWaterMarkView;

public final class WatermarkPositionTask implements Runnable {
    public final ZebraWaterMarkView watermarkView;
    public final View videoView;
    public final int mode;
    public final Float ratio;

    public WatermarkPositionTask(int mode, View videoView, ZebraWaterMarkView watermarkView, Float ratio) {
        this.watermarkView = watermarkView;
        this.videoView = videoView;
        this.mode = mode;
        this.ratio = ratio;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The parent is read at run time, not at construction, so a task posted before layout sees
        // the video view's current parent, which may be null.
        ViewParent parent = videoView.getParent();
        watermarkView.attachToParent(parent, videoView, mode, ratio);
    }
}
