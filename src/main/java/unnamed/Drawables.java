/*
 * Holds the app module's drawable ids under the same field names, for callers that reach them
 * through this class.
 */
package unnamed;

import com.vallenix.android.zebraenglish.R;

/**
 * Drawables the code names by field: the speaker frames of PlayAudioView (phone and HD sizes),
 * the home screens' empty, failed, slogan and back images, and the video lock button's two states.
 */
public final class Drawables {
    /**
     * Each field has the value of the same-named R.drawable field, so the two always name the same
     * resource.
     */
    public static final int ape_icon_default_avatar = R.drawable.ape_icon_default_avatar;
    public static final int zebra_video_overtime_icon = R.drawable.zebra_video_overtime_icon;
    public static final int zebra_video_rest_time_icon = R.drawable.zebra_video_rest_time_icon;
    /**
     * Three frames of the phone-size speaker, numbered 1 to 3.
     */
    public static final int chinese_episode_trumpet_1 = R.drawable.chinese_episode_trumpet_1;
    public static final int chinese_episode_trumpet_2 = R.drawable.chinese_episode_trumpet_2;
    public static final int chinese_episode_trumpet_3 = R.drawable.chinese_episode_trumpet_3;
    /**
     * The same three frames at HD size; callers pick either set.
     */
    public static final int chinese_episode_trumpet_hd_1 = R.drawable.chinese_episode_trumpet_hd_1;
    public static final int chinese_episode_trumpet_hd_2 = R.drawable.chinese_episode_trumpet_hd_2;
    public static final int chinese_episode_trumpet_hd_3 = R.drawable.chinese_episode_trumpet_hd_3;
    public static final int common_empty_ic = R.drawable.common_empty_ic;
    public static final int common_no_network_ic = R.drawable.common_no_network_ic;
    public static final int common_request_error_ic = R.drawable.common_request_error_ic;
    public static final int home_app_slogan = R.drawable.home_app_slogan;
    public static final int ic_all_left_line = R.drawable.ic_all_left_line;
    /**
     * The lock and unlock icons are the button's two states.
     */
    public static final int ic_all_video_lock_line = R.drawable.ic_all_video_lock_line;
    public static final int ic_all_video_unlock_line = R.drawable.ic_all_video_unlock_line;

    /**
     * Private because the class only holds constants and is never instantiated.
     */
    private Drawables() {
    }
}
