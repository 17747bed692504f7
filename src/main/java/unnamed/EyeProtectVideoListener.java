/*
 * Starts eye-protection detection when a video renders its first frame, but only if the fragment
 * reports eye protection enabled and has a presenter. Size changes are ignored.
 */
package unnamed;

import com.vallenix.android.zebraenglish.fragment.VideoPlayFragment;
import com.vallenix.android.zebraenglish.presenter.eyeprotect.IEyeProtectPresenter;
import com.zebra.service.mediaplayer.compatibility.CommonOnVideoListener;

public final class EyeProtectVideoListener implements CommonOnVideoListener
{
    public final VideoPlayFragment fragment;
    
    public EyeProtectVideoListener(final VideoPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVideoSizeChanged(final float f, final int i, final int i1) {
    }
    
    @Override
    public void onRenderedFirstFrame() {
        // The flag is read when the frame renders, not at construction, so its value at playback
        // start decides whether detection begins.
        final boolean eyeProtectEnabled = this.fragment.isEyeProtectEnabled();
        final VideoPlayFragment fragment = this.fragment;
        if (eyeProtectEnabled) {
            final IEyeProtectPresenter eyeProtectPresenter = fragment.getEyeProtectPresenter();
            if (eyeProtectPresenter != null) {
                eyeProtectPresenter.startDetect();
            }
        }
    }
}
