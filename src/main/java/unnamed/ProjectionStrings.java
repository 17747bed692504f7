package unnamed;

import com.vallenix.android.zebraenglish.R;

/** Strings of the video player's projection features. */
public final class ProjectionStrings {
    private ProjectionStrings() {
    }

    public static final int projection_tv_playing_exit = R.string.projection_tv_playing_exit;
}
