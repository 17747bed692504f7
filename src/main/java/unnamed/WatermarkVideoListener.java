/*
 * Video listener that shows the watermark view once playback reports its first rendered frame and
 * ignores size changes.
 */
package unnamed;

import android.view.View;
import com.zebra.video.player.features.watermark.ZebraWaterMarkView;
import com.zebra.service.mediaplayer.compatibility.CommonOnVideoListener;

public final class WatermarkVideoListener implements CommonOnVideoListener {
    public final ZebraWaterMarkView videoWatermarkView;

    /**
     * Size changes need no action, so the watermark is left as it is.
     */
    @Override
    public void onVideoSizeChanged(float f, int i, int i2) {
    }

    public WatermarkVideoListener(ZebraWaterMarkView videoWatermarkView) {
        this.videoWatermarkView = videoWatermarkView;
    }

    @Override
    public void onRenderedFirstFrame() {
        // The watermark appears only once video has actually rendered.
        this.videoWatermarkView.setVisibility(View.VISIBLE);
    }
}
