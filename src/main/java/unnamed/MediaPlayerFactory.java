package unnamed;

import android.view.View;

import androidx.annotation.Nullable;

import com.vallenix.android.zenglish.mediaplayer.zbplayer.ZBMediaPlayer;

/**
 * Makes the media-engine player of a video view (null for audio only).
 */
public interface MediaPlayerFactory {
    ZBMediaPlayer createPlayer(@Nullable View view);
}
