/*
 * Keeps static copies of R.layout ids for app screens, dialogs and image gallery views, so callers
 * can use them without referencing R directly. Each value is read when the class loads and always
 * equals the R field of the same name.
 */
package unnamed;

import com.vallenix.android.zebraenglish.R;

/**
 * Layouts the code names by field.
 */
public final class Layouts {
    public static final int activity_zebra_video_children_protect_layout = R.layout.activity_zebra_video_children_protect_layout;
    public static final int activity_home = R.layout.activity_home;
    public static final int dialog_account_block_logout = R.layout.dialog_account_block_logout;
    public static final int dialog_mqtt_logout = R.layout.dialog_mqtt_logout;
    public static final int activity_network_diagnose_layout = R.layout.activity_network_diagnose_layout;
    public static final int redeem_code_dialog = R.layout.redeem_code_dialog;
    public static final int picbook_view_waiting = R.layout.picbook_view_waiting;
    public static final int record_wrap_view = R.layout.record_wrap_view;

    /**
     * A second group that holds the image gallery and image-picking layouts.
     */
    public static final int image_activity_gallery = R.layout.image_activity_gallery;
    public static final int image_fragment_gallery = R.layout.image_fragment_gallery;
    public static final int image_activity_pick_images = R.layout.image_activity_pick_images;
    public static final int image_adapter_pick_image_item = R.layout.image_adapter_pick_image_item;

    /**
     * There are no instances; the class only holds constants.
     */
    private Layouts() {
    }
}
