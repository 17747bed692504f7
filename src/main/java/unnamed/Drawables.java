package unnamed;

import com.vallenix.android.zebraenglish.R;

/**
 * Drawables the code names by field: the speaker frames of PlayAudioView (phone and HD sizes).
 */
public final class Drawables {
    public static final int zebra_video_overtime_icon = R.drawable.zebra_video_overtime_icon;
    public static final int zebra_video_rest_time_icon = R.drawable.zebra_video_rest_time_icon;
    public static final int chinese_episode_trumpet_1 = R.drawable.chinese_episode_trumpet_1;
    public static final int chinese_episode_trumpet_2 = R.drawable.chinese_episode_trumpet_2;
    public static final int chinese_episode_trumpet_3 = R.drawable.chinese_episode_trumpet_3;
    public static final int chinese_episode_trumpet_hd_1 = R.drawable.chinese_episode_trumpet_hd_1;
    public static final int chinese_episode_trumpet_hd_2 = R.drawable.chinese_episode_trumpet_hd_2;
    public static final int chinese_episode_trumpet_hd_3 = R.drawable.chinese_episode_trumpet_hd_3;

    private Drawables() {
    }
}
