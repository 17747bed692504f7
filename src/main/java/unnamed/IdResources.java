/*
 * Holds named int constants whose values rise strictly in declaration order and follow the names
 * sorted by character code. Most are compile-time constants, which javac copies into any class
 * that reads them, so a changed value reaches a class only when that class is compiled again.
 * Three are instead assigned in the static block, and nothing here reads or derives any of them.
 */
package unnamed;

public final class IdResources {
    /**
     * Order follows character codes, not numeric suffixes: accessibility_custom_action_1 is
     * 2131361852 and _10 is 2131361853, while _2 comes only at 2131361863, after _19.
     */
    public static final int accessibility_action_clickable_span = 2131361850;
    /**
     * Because of that order, an action's value can't be computed as action_0 plus its suffix. For
     * example, 2131361851 + 2 gives 2131361853, which is _10, not _2, so look the constant up by
     * name.
     */
    public static final int accessibility_custom_action_0 = 2131361851;
    public static final int accessibility_custom_action_1 = 2131361852;
    public static final int accessibility_custom_action_10 = 2131361853;
    public static final int accessibility_custom_action_11 = 2131361854;
    public static final int accessibility_custom_action_12 = 2131361855;
    public static final int accessibility_custom_action_13 = 2131361856;
    public static final int accessibility_custom_action_14 = 2131361857;
    public static final int accessibility_custom_action_15 = 2131361858;
    public static final int accessibility_custom_action_16 = 2131361859;
    public static final int accessibility_custom_action_17 = 2131361860;
    public static final int accessibility_custom_action_18 = 2131361861;
    public static final int accessibility_custom_action_19 = 2131361862;
    public static final int accessibility_custom_action_2 = 2131361863;
    public static final int accessibility_custom_action_20 = 2131361864;
    public static final int accessibility_custom_action_21 = 2131361865;
    public static final int accessibility_custom_action_22 = 2131361866;
    public static final int accessibility_custom_action_23 = 2131361867;
    public static final int accessibility_custom_action_24 = 2131361868;
    public static final int accessibility_custom_action_25 = 2131361869;
    public static final int accessibility_custom_action_26 = 2131361870;
    public static final int accessibility_custom_action_27 = 2131361871;
    public static final int accessibility_custom_action_28 = 2131361872;
    public static final int accessibility_custom_action_29 = 2131361873;
    public static final int accessibility_custom_action_3 = 2131361874;
    public static final int accessibility_custom_action_30 = 2131361875;
    public static final int accessibility_custom_action_31 = 2131361876;
    public static final int accessibility_custom_action_4 = 2131361877;
    public static final int accessibility_custom_action_5 = 2131361878;
    public static final int accessibility_custom_action_6 = 2131361879;
    public static final int accessibility_custom_action_7 = 2131361880;
    public static final int accessibility_custom_action_8 = 2131361881;
    public static final int accessibility_custom_action_9 = 2131361882;
    /**
     * Values are not contiguous across groups: the custom actions end at 2131361882 and action_bar
     * starts at 2131361892, so no arithmetic spans the two.
     */
    public static final int action_bar = 2131361892;
    public static final int action_bar_activity_content = 2131361893;
    public static final int action_bar_container = 2131361894;
    public static final int action_bar_root = 2131361895;
    public static final int action_bar_spinner = 2131361896;
    public static final int action_bar_subtitle = 2131361897;
    public static final int action_bar_title = 2131361898;
    public static final int action_container = 2131361899;
    public static final int action_context_bar = 2131361900;
    public static final int action_divider = 2131361901;
    public static final int action_image = 2131361902;
    public static final int action_menu_divider = 2131361903;
    public static final int action_menu_presenter = 2131361904;
    public static final int action_mode_bar = 2131361905;
    public static final int action_mode_bar_stub = 2131361906;
    public static final int action_mode_close_button = 2131361907;
    public static final int action_text = 2131361908;
    public static final int actions = 2131361909;
    public static final int activity_chooser_view_content = 2131361910;
    public static final int add = 2131361912;
    public static final int alertTitle = 2131361917;
    public static final int async = 2131361937;
    public static final int auto = 2131361942;
    public static final int blocking = 2131361992;
    public static final int bottom = 2131362004;
    public static final int buttonPanel = 2131362052;
    public static final int center = 2131362070;
    public static final int checkbox = 2131362086;
    public static final int chronometer = 2131362089;
    public static final int container = 2131362145;
    public static final int content = 2131362154;
    public static final int contentPanel = 2131362157;
    public static final int coordinator = 2131362165;
    public static final int custom = 2131362186;
    public static final int customPanel = 2131362187;
    public static final int decor_content_parent = 2131362218;
    public static final int default_activity_button = 2131362220;
    public static final int design_bottom_sheet = 2131362228;
    public static final int design_menu_item_action_area = 2131362229;
    public static final int design_menu_item_action_area_stub = 2131362230;
    public static final int design_menu_item_text = 2131362231;
    public static final int design_navigation_view = 2131362232;
    public static final int dialog_button = 2131362242;
    public static final int edit_query = 2131362294;
    public static final int end = 2131362308;
    /**
     * This field and the two others declared without an initializer are assigned in the static
     * block, so they are not constant variables. They can't be used as switch case labels, and
     * reading them initializes this class instead of being inlined.
     */
    public static final int epoxy_model_group_child_container;
    public static final int epoxy_recycler_view_child_initial_size_id;
    public static final int epoxy_saved_view_style = 2131362326;
    public static final int epoxy_touch_helper_selection_status = 2131362327;
    public static final int epoxy_visibility_tracker = 2131362328;
    public static final int expand_activities_button = 2131362384;
    public static final int expanded_menu = 2131362385;
    public static final int fill = 2131362403;
    public static final int filled = 2131362407;
    public static final int fixed = 2131362415;
    public static final int forever = 2131362425;
    public static final int ghost_view = 2131362444;
    public static final int group_divider = 2131362467;
    public static final int home = 2131362492;
    public static final int icon = 2131362499;
    public static final int icon_group = 2131362500;
    public static final int image = 2131362505;
    public static final int info = 2131362540;
    public static final int italic = 2131362553;
    public static final int item_touch_helper_previous_elevation = 2131362561;
    public static final int labeled = 2131362583;
    public static final int left = 2131362600;
    public static final int line1 = 2131362612;
    public static final int line3 = 2131362613;
    /**
     * Uppercase sorts before underscore: listMode at 2131362621 comes before list_item at
     * 2131362623, just as parentPanel comes before parent_matrix further down.
     */
    public static final int listMode = 2131362621;
    public static final int list_item = 2131362623;
    public static final int masked = 2131362939;
    public static final int message = 2131362999;
    public static final int mini = 2131363005;
    public static final int mtrl_child_content_container = 2131363026;
    public static final int mtrl_internal_children_alpha_tag = 2131363027;
    public static final int multiply = 2131363039;
    public static final int navigation_header_container = 2131363053;
    public static final int none = 2131363063;
    public static final int normal = 2131363064;
    public static final int notification_background = 2131363071;
    public static final int notification_main_column = 2131363077;
    public static final int notification_main_column_container = 2131363078;
    public static final int outline = 2131363122;
    public static final int parallax = 2131363128;
    public static final int parentPanel = 2131363130;
    public static final int parent_matrix = 2131363132;
    public static final int pin = 2131363152;
    public static final int progress_circular = 2131363181;
    public static final int progress_horizontal = 2131363183;
    public static final int radio = 2131363211;
    public static final int right = 2131363249;
    public static final int right_icon = 2131363254;
    public static final int right_side = 2131363256;
    public static final int save_non_transition_alpha = 2131363272;
    public static final int screen = 2131363279;
    /**
     * Uppercase also sorts before lowercase: scrollIndicatorDown, scrollIndicatorUp and scrollView
     * (2131363281 to 2131363283) come before scrollable at 2131363285.
     */
    public static final int scrollIndicatorDown = 2131363281;
    public static final int scrollIndicatorUp = 2131363282;
    public static final int scrollView = 2131363283;
    public static final int scrollable = 2131363285;
    /**
     * The search entries are consecutive, from 2131363286 through 2131363295, one per name in
     * sorted order.
     */
    public static final int search_badge = 2131363286;
    public static final int search_bar = 2131363287;
    public static final int search_button = 2131363288;
    public static final int search_close_btn = 2131363289;
    public static final int search_edit_frame = 2131363290;
    public static final int search_go_btn = 2131363291;
    public static final int search_mag_icon = 2131363292;
    public static final int search_plate = 2131363293;
    public static final int search_src_text = 2131363294;
    public static final int search_voice_btn = 2131363295;
    public static final int select_dialog_listview = 2131363299;
    public static final int selected = 2131363300;
    public static final int shortcut = 2131363340;
    public static final int snackbar_action = 2131363360;
    public static final int snackbar_text = 2131363361;
    public static final int spacer = 2131363366;
    public static final int split_action_bar = 2131363373;
    public static final int src_atop = 2131363378;
    public static final int src_in = 2131363379;
    public static final int src_over = 2131363380;
    public static final int start = 2131363389;
    public static final int stretch = 2131363407;
    public static final int submenuarrow = 2131363421;
    public static final int submit_area = 2131363423;
    public static final int tabMode = 2131363438;
    public static final int tag_accessibility_actions = 2131363442;
    public static final int tag_accessibility_clickable_spans = 2131363443;
    public static final int tag_accessibility_heading = 2131363444;
    public static final int tag_accessibility_pane_title = 2131363445;
    public static final int tag_screen_reader_focusable = 2131363450;
    public static final int tag_transition_group = 2131363453;
    public static final int tag_unhandled_key_event_manager = 2131363454;
    public static final int tag_unhandled_key_listeners = 2131363455;
    public static final int text = 2131363460;
    public static final int text2 = 2131363461;
    /**
     * textSpacerNoButtons and textSpacerNoTitle come before textinput_counter because S sorts
     * before i, and their values 2131363463 and 2131363464 are below 2131363499.
     */
    public static final int textSpacerNoButtons = 2131363463;
    public static final int textSpacerNoTitle = 2131363464;
    public static final int textinput_counter = 2131363499;
    public static final int textinput_error = 2131363500;
    public static final int textinput_helper_text = 2131363501;
    public static final int time = 2131363510;
    public static final int title = 2131363515;
    public static final int titleDividerNoCustom = 2131363517;
    public static final int title_template = 2131363523;
    public static final int top = 2131363529;
    public static final int topPanel = 2131363530;
    public static final int touch_outside = 2131363539;
    public static final int transition_current_scene = 2131363543;
    public static final int transition_layout_save = 2131363545;
    public static final int transition_position = 2131363547;
    public static final int transition_scene_layoutid_cache = 2131363548;
    public static final int transition_transform = 2131363549;
    public static final int uniform = 2131363612;
    public static final int unlabeled = 2131363613;
    public static final int up = 2131363614;
    /**
     * Also left unset at declaration. Its value 2131363660, assigned later in the static block,
     * sits just below view_offset_helper at 2131363661 and keeps the rising order.
     */
    public static final int view_model_state_saving_id;
    public static final int view_offset_helper = 2131363661;
    public static final int visible = 2131363669;
    public static final int wrap_content = 2131363697;

    static {
        // Runs once when the class is initialized and assigns the three blank finals. Each must be
        // assigned exactly once here, or compilation fails.
        epoxy_model_group_child_container = 2131362324;
        epoxy_recycler_view_child_initial_size_id = 2131362325;
        view_model_state_saving_id = 2131363660;
    }
}
