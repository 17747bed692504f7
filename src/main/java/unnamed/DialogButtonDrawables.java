/*
 * Re-exports a set of R.drawable ids as static fields of one holder, so callers can name these
 * drawables without importing the app's R class. Each field takes the id of the drawable with the
 * same name, so the two lists have to change together. The class holds only these constants.
 */
package unnamed;

import com.vallenix.android.zebraenglish.R;

/** Drawables of the app's common dialogs, buttons, toasts and badges. */
public final class DialogButtonDrawables {
    /**
     * The constructor is private, so the class is never instantiated and serves only as a
     * namespace for the ids.
     */
    private DialogButtonDrawables() {
    }

    public static final int dialog_image_placeholder = R.drawable.dialog_image_placeholder;
    public static final int ic_all_complete_line = R.drawable.ic_all_complete_line;
    public static final int ic_all_left_line = R.drawable.ic_all_left_line;
    public static final int ic_download_finish = R.drawable.ic_download_finish;
    public static final int ic_downloading = R.drawable.ic_downloading;
    public static final int icon_right_arrow = R.drawable.icon_right_arrow;
    public static final int picbook_download_finish = R.drawable.picbook_download_finish;
    public static final int picbook_downloading = R.drawable.picbook_downloading;
    public static final int picbook_empty = R.drawable.picbook_empty;
    public static final int red_dot_tag = R.drawable.red_dot_tag;
    /**
     * These are three variants of the common dialog button selector: the plain one, and the left
     * and right ones.
     */
    public static final int selector_common_dialog_btn = R.drawable.selector_common_dialog_btn;
    public static final int selector_common_dialog_btn_left = R.drawable.selector_common_dialog_btn_left;
    public static final int selector_common_dialog_btn_right = R.drawable.selector_common_dialog_btn_right;
    public static final int shape_red_dot = R.drawable.shape_red_dot;
    public static final int z_button_inactive_bg_normal = R.drawable.z_button_inactive_bg_normal;
    public static final int z_button_inactive_mask_bg = R.drawable.z_button_inactive_mask_bg;
    public static final int z_button_main_mask_bg = R.drawable.z_button_main_mask_bg;
    public static final int z_button_second_mask_bg = R.drawable.z_button_second_mask_bg;
    public static final int z_button_warn_bg_normal = R.drawable.z_button_warn_bg_normal;
    public static final int z_button_warn_mask_bg = R.drawable.z_button_warn_mask_bg;
    /**
     * The ids come from R, so removing or renaming one of these drawables in resources stops this
     * class from compiling.
     */
    public static final int zebra_toast_failed = R.drawable.zebra_toast_failed;
    public static final int zebra_toast_tip = R.drawable.zebra_toast_tip;
    public static final int zebra_toast_warning = R.drawable.zebra_toast_warning;
}
