/*
 * Holds layout resource ids of shared screens and dialogs as static constants, plus a map meant
 * for tag-to-layout lookups. Each constant is read from the app's R class when this class loads,
 * so it follows the generated id of the same name, and a renamed layout file breaks the build
 * until the matching constant here is renamed too.
 */
package unnamed;

import com.vallenix.android.zebraenglish.R;

import java.util.HashMap;

/** Layouts of the app's common screens, and the data-binding layouts by their tag (none in this build). */
public final class LayoutIds {
    /**
     * A HashMap, so a tag with no entry returns null.
     */
    public static final HashMap<String, Integer> ids = new HashMap<>();
    /**
     * The same map object, not a copy: an entry put through either name shows through both.
     */
    public static final HashMap<String, Integer> layoutIdMap = ids;

    /**
     * The private constructor keeps the class a static holder.
     */
    private LayoutIds() {
    }

    /**
     * Field names match the resource names one to one, so callers can switch to R.layout without
     * changing the name.
     */
    public static final int chinese_my_record_view = R.layout.chinese_my_record_view;
    public static final int dialog_rate = R.layout.dialog_rate;
    public static final int dialog_share_preview = R.layout.dialog_share_preview;
    public static final int hd_share_dialog = R.layout.hd_share_dialog;
    public static final int item_share_grid = R.layout.item_share_grid;
    public static final int layout_share_grid = R.layout.layout_share_grid;
    public static final int chinese_read_buttons = R.layout.chinese_read_buttons;
    public static final int chinese_record_view = R.layout.chinese_record_view;
    public static final int english_record_view = R.layout.english_record_view;
    public static final int fragment_base = R.layout.fragment_base;
    public static final int fragment_base_epoxy = R.layout.fragment_base_epoxy;
    public static final int item_permission = R.layout.item_permission;
    public static final int permission_dialog = R.layout.permission_dialog;
    public static final int view_fail = R.layout.view_fail;
    public static final int view_loadmore = R.layout.view_loadmore;
    public static final int ytkcomment_activity_score_list = R.layout.ytkcomment_activity_score_list;
    public static final int ytkcomment_activity_score_my_comment = R.layout.ytkcomment_activity_score_my_comment;
    public static final int ytkfdialog_alert = R.layout.ytkfdialog_alert;
}
