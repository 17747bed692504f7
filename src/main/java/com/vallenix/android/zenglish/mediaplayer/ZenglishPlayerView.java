package com.vallenix.android.zenglish.mediaplayer;

import androidx.annotation.NonNull;

/**
 * Player view contract that takes a non-null content URI string and reports whether playback is
 * running.
 */
public interface ZenglishPlayerView {
    void setContentUri(@NonNull String url);

    boolean isPlaying();

}
