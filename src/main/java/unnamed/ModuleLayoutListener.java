/*
 * Global layout listener that forwards each layout pass to a static handler on one of two module
 * views, chosen by type: 0 for the sale streamer video view, anything else for the video mic view.
 * The stored view must match the type, or the cast throws.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.vallenix.zebra.live.common.mvp.IBaseV;
import com.vallenix.zebra.live.module.large.videomic.VideoMicModuleView;
import com.vallenix.zebra.live.module.sale.teachervideo.SaleStreamerVideoModuleView;

public final class ModuleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final IBaseV view;
    public final int type;

    public ModuleLayoutListener(IBaseV view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        switch (type) {
            case 0:
                SaleStreamerVideoModuleView.handleGlobalLayout((SaleStreamerVideoModuleView) view);
                break;
            default:
                VideoMicModuleView.handleGlobalLayout((VideoMicModuleView) view);
                break;
        }
    }
}
