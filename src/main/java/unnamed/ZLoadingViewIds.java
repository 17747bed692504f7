/*
 * Gathers int constants, each a copy of the R.id field of the same name from the app module's R
 * class, so code can take these view ids from one holder. Nothing is computed: every field is a
 * plain assignment, and the class cannot be instantiated.
 */
package unnamed;

import com.vallenix.android.zebraenglish.R;

/** View ids of the app's common views (loading view, toasts, dialogs). */
public final class ZLoadingViewIds {
    /**
     * Private and empty, so the holder is reached only through its static fields.
     */
    private ZLoadingViewIds() {
    }

    /**
     * Each name must match an existing R.id field exactly; if an id is removed or renamed in the
     * layouts, this line or its peers stop compiling until they are changed too.
     */
    public static final int arc_progress_view = R.id.arc_progress_view;
    public static final int back_hotzone = R.id.back_hotzone;
    public static final int background = R.id.background;
    public static final int bottom_divider = R.id.bottom_divider;
    public static final int btn_negative = R.id.btn_negative;
    public static final int btn_positive = R.id.btn_positive;
    public static final int cancel_toast_tag = R.id.cancel_toast_tag;
    public static final int captureIv = R.id.captureIv;
    public static final int clear_birth = R.id.clear_birth;
    public static final int container = R.id.container;
    public static final int container_info = R.id.container_info;
    public static final int dialog_progress = R.id.dialog_progress;
    public static final int dialog_text = R.id.dialog_text;
    public static final int icon = R.id.icon;
    public static final int image_downloading = R.id.image_downloading;
    public static final int image_failed_back = R.id.image_failed_back;
    public static final int loading = R.id.loading;
    public static final int lottieView = R.id.lottieView;
    public static final int message = R.id.message;
    /**
     * The fields are sorted by name, with captureIv and lottieView in their places; a new id put
     * in that order keeps the list easy to compare with R.id.
     */
    public static final int notification_content = R.id.notification_content;
    public static final int notification_img = R.id.notification_img;
    public static final int notification_title = R.id.notification_title;
    public static final int notification_wrap = R.id.notification_wrap;
    public static final int picker_month = R.id.picker_month;
    public static final int picker_year = R.id.picker_year;
    public static final int projection_mirror_searching_viewstub = R.id.projection_mirror_searching_viewstub;
    public static final int projection_tv_searching_viewstub = R.id.projection_tv_searching_viewstub;
    public static final int qrCodeIv = R.id.qrCodeIv;
    public static final int rv_menu = R.id.rv_menu;
    public static final int text = R.id.text;
    public static final int text_failed_tip = R.id.text_failed_tip;
    public static final int title_divider = R.id.title_divider;
    public static final int title_text = R.id.title_text;
    public static final int tv_menu = R.id.tv_menu;
    public static final int ytktoast_message_image = R.id.ytktoast_message_image;
    public static final int ytktoast_message_text = R.id.ytktoast_message_text;
    public static final int z_loading_view = R.id.z_loading_view;
}
