package unnamed;

import com.vallenix.android.zebraenglish.ui.VideoWatermarkView;
import com.zebra.service.mediaplayer.compatibility.CommonOnVideoListener;

public final class WatermarkVideoListener implements CommonOnVideoListener {
    public final VideoWatermarkView videoWatermarkView;

    /**
     * Size changes are ignored; the watermark reacts only to the first rendered frame.
     */
    @Override
    public void onVideoSizeChanged(float f, int i, int i2) {
    }

    public WatermarkVideoListener(VideoWatermarkView videoWatermarkView) {
        this.videoWatermarkView = videoWatermarkView;
    }

    @Override
    public void onRenderedFirstFrame() {
        // 0 is View.VISIBLE, so the watermark appears only once video has actually rendered.
        this.videoWatermarkView.setVisibility(0);
    }
}
