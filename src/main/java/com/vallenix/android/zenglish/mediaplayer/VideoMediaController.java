package com.vallenix.android.zenglish.mediaplayer;

import android.widget.MediaController;

/**
 * Contract for a controller that receives a player control, errors, integer play states and an
 * enabled flag.
 */
public interface VideoMediaController {

    void setMediaPlayer(MediaController.MediaPlayerControl mediaPlayer);

    void onError(Exception error);

    void onPlayStateChanged(int state);

    void setEnabled(boolean enabled);

}
