/*
 * Declares drawable resource ids as int constants, grouped by name into list-item backgrounds,
 * reload-tip icons, and common dialog button selectors and shapes, most with a matching night
 * entry.
 */
package unnamed;

/**
 * Because these are static final int compile-time constants, Java inlines their values into the
 * classes that read them, so a changed value here only takes effect once those callers are
 * recompiled.
 */
public final class UiDrawableIds {
    /**
     * Values mostly ascend with gaps, e.g. 2131232399 and 2131232400 here, then a jump to
     * 2131232405, so a neighbouring id cannot be derived by adding one.
     */
    public static final int ytkui_bg_list_item_pressed = 2131232399;
    public static final int ytkui_bg_list_item_pressed_night = 2131232400;
    public static final int ytkui_icon_reload_tip = 2131232405;
    public static final int ytkui_icon_reload_tip_night = 2131232406;
    public static final int ytkui_icon_reload_tip_pressed = 2131232407;
    public static final int ytkui_icon_reload_tip_pressed_night = 2131232408;
    public static final int ytkui_selector_bg_list_item = 2131232411;
    public static final int ytkui_selector_bg_list_item_night = 2131232412;
    /**
     * The dialog button selectors come in plain, left, right and no_radius forms, each with a
     * night entry, and the shape group below adds a pressed form for each of those.
     */
    public static final int ytkui_selector_common_dialog_btn = 2131232418;
    public static final int ytkui_selector_common_dialog_btn_left = 2131232419;
    public static final int ytkui_selector_common_dialog_btn_left_night = 2131232420;
    public static final int ytkui_selector_common_dialog_btn_night = 2131232421;
    public static final int ytkui_selector_common_dialog_btn_no_radius = 2131232422;
    public static final int ytkui_selector_common_dialog_btn_no_radius_night = 2131232423;
    public static final int ytkui_selector_common_dialog_btn_right = 2131232424;
    public static final int ytkui_selector_common_dialog_btn_right_night = 2131232425;
    public static final int ytkui_selector_icon_reload_tip = 2131232426;
    public static final int ytkui_selector_icon_reload_tip_night = 2131232427;
    public static final int ytkui_shape_common_dialog_btn = 2131232428;
    public static final int ytkui_shape_common_dialog_btn_left = 2131232429;
    public static final int ytkui_shape_common_dialog_btn_left_night = 2131232430;
    public static final int ytkui_shape_common_dialog_btn_left_pressed = 2131232431;
    public static final int ytkui_shape_common_dialog_btn_left_pressed_night = 2131232432;
    public static final int ytkui_shape_common_dialog_btn_night = 2131232433;
    public static final int ytkui_shape_common_dialog_btn_no_radius = 2131232434;
    public static final int ytkui_shape_common_dialog_btn_no_radius_night = 2131232435;
    public static final int ytkui_shape_common_dialog_btn_no_radius_pressed = 2131232436;
    public static final int ytkui_shape_common_dialog_btn_no_radius_pressed_night = 2131232437;
    public static final int ytkui_shape_common_dialog_btn_pressed = 2131232438;
    public static final int ytkui_shape_common_dialog_btn_pressed_night = 2131232439;
    public static final int ytkui_shape_common_dialog_btn_right = 2131232440;
    public static final int ytkui_shape_common_dialog_btn_right_night = 2131232441;
    public static final int ytkui_shape_common_dialog_btn_right_pressed = 2131232442;
    public static final int ytkui_shape_common_dialog_btn_right_pressed_night = 2131232443;
    /**
     * This value lies below every other value in the class, so the listing is not in numeric
     * order, and nothing in this class depends on that order.
     */
    public static final int ytkprogress_shape_view_bg = 2131232380;
}
