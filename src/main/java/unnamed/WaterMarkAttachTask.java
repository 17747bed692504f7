/*
 * Deferred task that attaches a watermark view to a video view's parent, passing the video view,
 * position and alpha along.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.zebra.video.player.features.watermark.ZebraWaterMarkView;

public final class WaterMarkAttachTask implements Runnable {
    public final View videoView;
    public final int position;
    public final ZebraWaterMarkView waterMarkView;
    public final Float alpha;

    public WaterMarkAttachTask(int position, View view, ZebraWaterMarkView zebraWaterMarkView, Float alpha) {
        this.waterMarkView = zebraWaterMarkView;
        this.videoView = view;
        this.position = position;
        this.alpha = alpha;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ZebraWaterMarkView waterMarkView = this.waterMarkView;
        View videoView = this.videoView;
        // The parent is read when the task runs, not when it is built, so it reflects the layout
        // at that moment and is null if the view is detached.
        ViewParent parent = videoView.getParent();
        waterMarkView.attachToParent(parent, videoView, position, alpha);
    }
}
