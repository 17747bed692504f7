/*
 * Holds int constants named after drawables, mostly as light and night pairs, whose values rise by
 * one in declaration order with no gaps.
 */
package unnamed;

/**
 * As static final ints these are compile-time constants copied into the classes that use them, so
 * a changed value reaches callers only after they are recompiled.
 */
public final class YtkuiDrawableIds {

    /**
     * Here and in most pairs below, the _night entry directly follows its counterpart and is
     * numbered one higher.
     */
    public static final int ytkui_bg_list_item_pressed = 2131232399;

    public static final int ytkui_bg_list_item_pressed_night = 2131232400;

    public static final int ytkui_icon_arrow_right = 2131232401;

    public static final int ytkui_icon_arrow_right_night = 2131232402;

    public static final int ytkui_icon_empty = 2131232403;

    public static final int ytkui_icon_empty_night = 2131232404;

    public static final int ytkui_icon_reload_tip = 2131232405;

    public static final int ytkui_icon_reload_tip_night = 2131232406;

    public static final int ytkui_icon_reload_tip_pressed = 2131232407;

    public static final int ytkui_icon_reload_tip_pressed_night = 2131232408;

    public static final int ytkui_selector_bg_btn = 2131232409;

    public static final int ytkui_selector_bg_btn_night = 2131232410;

    public static final int ytkui_selector_bg_list_item = 2131232411;

    public static final int ytkui_selector_bg_list_item_night = 2131232412;

    /**
     * Unlike its neighbours, this selector has no _night counterpart.
     */
    public static final int ytkui_selector_bg_radius_btn = 2131232413;

    public static final int ytkui_selector_bg_section_item = 2131232414;

    public static final int ytkui_selector_bg_section_item_night = 2131232415;

    public static final int ytkui_selector_btn_switcher = 2131232416;

    public static final int ytkui_selector_btn_switcher_night = 2131232417;

    /**
     * This group is ordered differently: ytkui_selector_common_dialog_btn_night comes after the
     * left variants and is three above its counterpart.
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

    /**
     * The shape entries come in four sets (base, left, no-radius and right), each with plain,
     * night, pressed and pressed-night forms.
     */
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
     * The switch drawables have an off and an on state, each with a night variant.
     */
    public static final int ytkui_switch_off = 2131232444;

    public static final int ytkui_switch_off_night = 2131232445;

    public static final int ytkui_switch_on = 2131232446;

    public static final int ytkui_switch_on_night = 2131232447;

    /**
     * Tree indicators 1 and 2 each have expand, fold and none states with night variants;
     * indicator 3 has one entry plus its night form, and the unnumbered set again has expand, fold
     * and none.
     */
    public static final int ytkui_tree_indicator1_expand = 2131232448;

    public static final int ytkui_tree_indicator1_expand_night = 2131232449;

    public static final int ytkui_tree_indicator1_fold = 2131232450;

    public static final int ytkui_tree_indicator1_fold_night = 2131232451;

    public static final int ytkui_tree_indicator1_none = 2131232452;

    public static final int ytkui_tree_indicator1_none_night = 2131232453;

    public static final int ytkui_tree_indicator2_expand = 2131232454;

    public static final int ytkui_tree_indicator2_expand_night = 2131232455;

    public static final int ytkui_tree_indicator2_fold = 2131232456;

    public static final int ytkui_tree_indicator2_fold_night = 2131232457;

    public static final int ytkui_tree_indicator2_none = 2131232458;

    public static final int ytkui_tree_indicator2_none_night = 2131232459;

    public static final int ytkui_tree_indicator3 = 2131232460;

    public static final int ytkui_tree_indicator3_night = 2131232461;

    public static final int ytkui_tree_indicator_expand = 2131232462;

    public static final int ytkui_tree_indicator_expand_night = 2131232463;

    public static final int ytkui_tree_indicator_fold = 2131232464;

    public static final int ytkui_tree_indicator_fold_night = 2131232465;

    public static final int ytkui_tree_indicator_none = 2131232466;

    /**
     * The last value, 2131232467, is 68 above the first, which matches 69 consecutive constants.
     */
    public static final int ytkui_tree_indicator_none_night = 2131232467;
}
