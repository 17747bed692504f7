/*
 * Gathers int constants, each a copy of the R.string field of the same name from the app module's
 * R class, giving these string resource ids one holder. Every field is a plain assignment in name
 * order: app_name, the permission_ ones, progress_loading, the zebra_common_ ones, and
 * zebraui_web_view_crash last.
 */
package unnamed;

import com.vallenix.android.zebraenglish.R;

/** Strings of the app's common views. */
public final class ZebraStrings {
    /**
     * Private and empty: the class only carries static fields and cannot be instantiated from
     * outside.
     */
    private ZebraStrings() {
    }

    /**
     * These are resource ids, not text; the string comes from resolving the id against a Context's
     * resources.
     */
    public static final int app_name = R.string.app_name;
    public static final int permission_and_phone = R.string.permission_and_phone;
    public static final int permission_and_read_calendar = R.string.permission_and_read_calendar;
    public static final int permission_and_record = R.string.permission_and_record;
    public static final int permission_and_storage = R.string.permission_and_storage;
    /**
     * Field names copy the R.string names letter for letter, so the two write ones keep the
     * spelling "calender" while the read ones use "calendar"; changing one side alone stops
     * compilation.
     */
    public static final int permission_and_write_calender = R.string.permission_and_write_calender;
    public static final int permission_audio_tips = R.string.permission_audio_tips;
    public static final int permission_camera = R.string.permission_camera;
    public static final int permission_camera_tips = R.string.permission_camera_tips;
    public static final int permission_dialog_hint = R.string.permission_dialog_hint;
    public static final int permission_function_calendar = R.string.permission_function_calendar;
    public static final int permission_function_camera = R.string.permission_function_camera;
    public static final int permission_function_record = R.string.permission_function_record;
    public static final int permission_read_calendar = R.string.permission_read_calendar;
    public static final int permission_record = R.string.permission_record;
    public static final int permission_storage = R.string.permission_storage;
    public static final int permission_storage_tips = R.string.permission_storage_tips;
    public static final int permission_write_calender = R.string.permission_write_calender;
    /**
     * progress_loading sits between the permission_ and zebra_common_ groups only because of name
     * order.
     */
    public static final int progress_loading = R.string.progress_loading;
    public static final int zebra_common_cancel = R.string.zebra_common_cancel;
    public static final int zebra_common_confirm = R.string.zebra_common_confirm;
    public static final int zebra_common_dot_loading = R.string.zebra_common_dot_loading;
    public static final int zebra_common_go_to_refresh = R.string.zebra_common_go_to_refresh;
    public static final int zebra_common_load_completed = R.string.zebra_common_load_completed;
    public static final int zebra_common_loading_short = R.string.zebra_common_loading_short;
    public static final int zebra_common_phone = R.string.zebra_common_phone;
    public static final int zebra_common_play_video_non_wifi = R.string.zebra_common_play_video_non_wifi;
    public static final int zebra_common_pull_to_refresh = R.string.zebra_common_pull_to_refresh;
    public static final int zebra_common_uploading = R.string.zebra_common_uploading;
    public static final int zebra_common_wifi_switched = R.string.zebra_common_wifi_switched;
    public static final int zebraui_web_view_crash = R.string.zebraui_web_view_crash;
}
