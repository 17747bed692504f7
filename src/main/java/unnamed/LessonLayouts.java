/*
 * Mirrors R.layout ids for shared views such as empty and failure states, loading indicators,
 * dialogs, toasts, labels and popup menus, one static constant per layout. Each field has exactly
 * the name of its resource and takes its value when the class loads, so a renamed or removed
 * layout makes the build fail until the constant here changes too. None of the fields chooses
 * between variants; callers pick the constant they want.
 */
package unnamed;

import com.vallenix.android.zebraenglish.R;

/** Layouts of the app's common views. */
public final class LessonLayouts {
    private LessonLayouts() {
    }

    /**
     * Three separate layouts, plain, hd and phone, for the same empty full-screen view; the caller
     * chooses which one to inflate.
     */
    public static final int default_empty_full_screen_view = R.layout.default_empty_full_screen_view;
    public static final int default_empty_full_screen_view_hd = R.layout.default_empty_full_screen_view_hd;
    public static final int default_empty_full_screen_view_phone = R.layout.default_empty_full_screen_view_phone;
    public static final int dialog_progress = R.layout.dialog_progress;
    public static final int lesson_view_default_star_level = R.layout.lesson_view_default_star_level;
    /**
     * The three lexile label layouts differ by corner, and one right-side label has its own hd
     * form.
     */
    public static final int lexile_top_left_label = R.layout.lexile_top_left_label;
    public static final int lexile_top_right_hd_today_label = R.layout.lexile_top_right_hd_today_label;
    public static final int lexile_top_right_label = R.layout.lexile_top_right_label;
    public static final int lottie_loading_view = R.layout.lottie_loading_view;
    /**
     * The popup menu and its item row are separate layouts, so the item layout is inflated once
     * for each row.
     */
    public static final int menu_popup_more = R.layout.menu_popup_more;
    public static final int menu_popup_more_item = R.layout.menu_popup_more_item;
    public static final int picbook_view_progress = R.layout.picbook_view_progress;
    public static final int portal_dialog_date_picker = R.layout.portal_dialog_date_picker;
    public static final int projection_layout = R.layout.projection_layout;
    public static final int report_star_layout_new_hd = R.layout.report_star_layout_new_hd;
    public static final int share_view_capture_with_qrcode = R.layout.share_view_capture_with_qrcode;
    public static final int toast_new_ui = R.layout.toast_new_ui;
    public static final int view_empty_tip = R.layout.view_empty_tip;
    public static final int view_failed_tip = R.layout.view_failed_tip;
    /**
     * The last constants cover button loading, app dialogs, toasts, notifications and video
     * progress; each is a plain id that is ready to inflate.
     */
    public static final int view_z_button_loading = R.layout.view_z_button_loading;
    public static final int zebra_dialog = R.layout.zebra_dialog;
    public static final int zebra_moment_notification = R.layout.zebra_moment_notification;
    public static final int zebra_toast = R.layout.zebra_toast;
    public static final int zebra_video_dialog_progress = R.layout.zebra_video_dialog_progress;
}
