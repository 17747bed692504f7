/*
 * Holds int id constants named for notification and image-crop elements, listed in ascending value
 * order.
 */
package unnamed;

public final class NotificationIds {
    /**
     * Constants initialised in their declaration are compile-time constants, so javac copies each
     * value into any class that reads it; changing one means recompiling those readers.
     */
    public static final int action0 = 2131361888;
    public static final int action_container = 2131361899;
    public static final int action_divider = 2131361901;
    public static final int action_image = 2131361902;
    public static final int action_text = 2131361908;
    public static final int actions = 2131361909;
    public static final int async = 2131361937;
    public static final int blocking = 2131361992;
    public static final int bottom = 2131362004;
    public static final int cancel_action = 2131362061;
    public static final int center = 2131362070;
    public static final int centerCrop = 2131362071;
    public static final int centerInside = 2131362073;
    public static final int chronometer = 2131362089;
    public static final int end = 2131362308;
    public static final int end_padder = 2131362310;
    public static final int fitCenter = 2131362410;
    public static final int forever = 2131362425;
    public static final int icon = 2131362499;
    public static final int icon_group = 2131362500;
    public static final int info = 2131362540;
    public static final int italic = 2131362553;
    public static final int left = 2131362600;
    public static final int line1 = 2131362612;
    public static final int line3 = 2131362613;
    public static final int media_actions = 2131362963;
    public static final int none = 2131363063;
    public static final int normal = 2131363064;
    public static final int notification_background = 2131363071;
    public static final int notification_main_column = 2131363077;
    public static final int notification_main_column_container = 2131363078;
    public static final int off = 2131363090;
    public static final int on = 2131363092;
    public static final int onTouch = 2131363096;
    public static final int oval = 2131363124;
    public static final int rectangle = 2131363222;
    public static final int right = 2131363249;
    public static final int right_icon = 2131363254;
    public static final int right_side = 2131363256;
    public static final int start = 2131363389;
    public static final int status_bar_latest_event_content = 2131363397;
    public static final int tag_transition_group = 2131363453;
    public static final int tag_unhandled_key_event_manager = 2131363454;
    public static final int tag_unhandled_key_listeners = 2131363455;
    public static final int text = 2131363460;
    public static final int text2 = 2131363461;
    public static final int time = 2131363510;
    public static final int title = 2131363515;
    public static final int top = 2131363529;
    /**
     * The ytkimagecrop fields are blank finals set in the static block, so they are not constant
     * expressions: readers load them at run time, first access initialises this class, and they
     * cannot serve as switch case labels.
     */
    public static final int ytkimagecrop_bottom_bar;
    public static final int ytkimagecrop_btn_close;
    public static final int ytkimagecrop_btn_crop;
    public static final int ytkimagecrop_btn_retake;
    public static final int ytkimagecrop_btn_rotate;
    public static final int ytkimagecrop_crop_image_view;
    public static final int ytkimagecrop_crop_overlay_view;
    public static final int ytkimagecrop_crop_progress_bar;
    public static final int ytkimagecrop_image;
    public static final int ytkimagecrop_tips;

    static {
        // These ten values are consecutive, each one greater than the one before.
        ytkimagecrop_bottom_bar = 2131363738;
        ytkimagecrop_btn_close = 2131363739;
        ytkimagecrop_btn_crop = 2131363740;
        ytkimagecrop_btn_retake = 2131363741;
        ytkimagecrop_btn_rotate = 2131363742;
        ytkimagecrop_crop_image_view = 2131363743;
        ytkimagecrop_crop_overlay_view = 2131363744;
        ytkimagecrop_crop_progress_bar = 2131363745;
        ytkimagecrop_image = 2131363746;
        ytkimagecrop_tips = 2131363747;
    }
}
