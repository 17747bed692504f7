/*
 * Video listener that makes a watermark view visible once the first frame has been rendered. The
 * watermark's text part is shown or hidden according to the flag given at construction.
 */
package unnamed;

import android.view.View;

import com.zebra.service.mediaplayer.compatibility.CommonOnVideoListener;
import com.zebra.video.player.features.watermark.ZebraWaterMarkView;

public final class WatermarkVisibilityListener implements CommonOnVideoListener {
    public final ZebraWaterMarkView watermarkView;
    public final boolean showText;

    public WatermarkVisibilityListener(ZebraWaterMarkView watermarkView, boolean showText) {
        this.watermarkView = watermarkView;
        this.showText = showText;
    }

    @Override
    public void onRenderedFirstFrame() {
        // Showing the watermark waits for the first rendered frame rather than happening at
        // construction.
        this.watermarkView.setVisibility(View.VISIBLE);
        View it = this.watermarkView.getTextView();
        // The text view may be absent; when it is, only the watermark container's visibility
        // changes.
        if (it != null) {
            it.setVisibility(this.showText ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onVideoSizeChanged(float pixelWidthHeightRatio, int height, int width) {
    }
}
