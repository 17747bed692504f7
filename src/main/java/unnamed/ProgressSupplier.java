/*
 * For kind 0 the owner must be a MediaServiceAudioPlayHelper, and for any other kind a
 * SafeWindowExtensionsProvider; a mismatch surfaces as a ClassCastException only on invoke.
 * Progress reaches only listeners that implement the progress-callback subtype.
 */
package unnamed;

import androidx.window.SafeWindowExtensionsProvider;

import com.vallenix.android.zebraenglish.audioplayer.util.AudioPlayHelper;
import com.vallenix.android.zebraenglish.audioplayer.util.MediaServiceAudioPlayHelper;
import com.vallenix.android.zebraenglish.media.play.MediaPlayService;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 pushes playback progress and returns null; any other kind delegates to
 * SafeWindowExtensionsProvider.getWindowExtensions.
 */
public final class ProgressSupplier implements Function0 {

    public final Object owner;
    public final int kind;

    /**
     * Takes the owner first and the kind second, the reverse of the Runnable classes here, which
     * take the kind first.
     */
    public ProgressSupplier(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0:{
                MediaServiceAudioPlayHelper mediaServiceAudioPlayHelper = (MediaServiceAudioPlayHelper) this.owner;

                AudioPlayHelper.PlaybackCallback playbackCallback = mediaServiceAudioPlayHelper.listener;
                // instanceof is already false for null; listeners of the plain callback type
                // receive nothing.
                if (playbackCallback != null && (playbackCallback instanceof AudioPlayHelper.PlaybackProgressCallback)) {
                    AudioPlayHelper.PlaybackProgressCallback playbackProgressCallback = (AudioPlayHelper.PlaybackProgressCallback) playbackCallback;
                    MediaPlayService mediaPlayService = mediaServiceAudioPlayHelper.mediaPlayService;
                    // Stays 0 when no service is attached, so the callback then reports position
                    // 0.
                    int position = 0;
                    if (mediaPlayService != null) {
                        position = mediaPlayService.seekPosition;
                        // A non-negative seekPosition is reported as is (5000 reports 5000 without
                        // asking the player); only a negative value, with a ready player, falls
                        // back to the player's current position.
                        if (position < 0 && mediaPlayService.isMediaPlayerReady()) {

                            try {
                                position = mediaPlayService.mediaPlayer.getCurrentPosition();
                            } catch (Exception e) {
                                // When reading the player throws, the error is logged under this
                                // tag and the negative seekPosition is passed on unchanged.
                                TreeLogger.LogTree logTag = TreeLogger.tree;
                                logTag.tag("MediaPlayService");
                                logTag.e(e);
                            }
                        }
                    }
                    playbackProgressCallback.onProgress(position);
                }
                return null;
            }
            default:{
                return ((SafeWindowExtensionsProvider) this.owner).getWindowExtensions();
            }
        }
    }
}
