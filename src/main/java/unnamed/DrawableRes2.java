package unnamed;

import com.zebra.video.player.R;

/** Drawables of the video player's controls and volume/brightness tips. */
public final class DrawableRes2 {
    public static final int ic_all_video_lock_line = R.drawable.ic_all_video_lock_line;
    public static final int ic_all_video_unlock_line = R.drawable.ic_all_video_unlock_line;
    public static final int video_volume_icon_status1 = R.drawable.video_volume_icon_status1;
    public static final int video_volume_icon_status2 = R.drawable.video_volume_icon_status2;
    public static final int video_volume_icon_status3 = R.drawable.video_volume_icon_status3;
    public static final int video_brightness_icon = R.drawable.video_brightness_icon;

    private DrawableRes2() {
    }
}
