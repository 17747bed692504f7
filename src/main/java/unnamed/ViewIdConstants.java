/*
 * Table of named int constants, all distinct and all sharing the upper 16 bits 0x7f0a, with no
 * logic or state. Each is a static final int set from a literal, so javac copies its value into
 * every class that reads it. Changing a value here therefore reaches other classes only after they
 * are recompiled.
 */
package unnamed;

/**
 * Declares no constructor, so Java supplies a public no-argument one, though the class has no
 * instance state.
 */
public final class ViewIdConstants {
    /**
     * Out of order: its value 0x7f0a028e belongs between fragment_container_view_tag (0x7f0a027e)
     * and group_divider (0x7f0a02a3) further down. Every field after this one rises in value.
     */
    public static final int glide_custom_view_target_tag = 0x7f0a028e;
    /**
     * From here on, names run in character-code order and values increase with them. The value
     * order therefore follows the spelling of the names, not any number inside a name. This entry
     * holds the lowest value in the table.
     */
    public static final int accessibility_action_clickable_span = 0x7f0a003a;
    /**
     * The accessibility_custom_action entries sort as strings, so 10 to 19 come right after 1. For
     * example, action_0 plus 2 is 0x7f0a003d, which is action_10, not action_2.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a003b;
    public static final int accessibility_custom_action_1 = 0x7f0a003c;
    public static final int accessibility_custom_action_10 = 0x7f0a003d;
    public static final int accessibility_custom_action_11 = 0x7f0a003e;
    public static final int accessibility_custom_action_12 = 0x7f0a003f;
    public static final int accessibility_custom_action_13 = 0x7f0a0040;
    public static final int accessibility_custom_action_14 = 0x7f0a0041;
    public static final int accessibility_custom_action_15 = 0x7f0a0042;
    public static final int accessibility_custom_action_16 = 0x7f0a0043;
    public static final int accessibility_custom_action_17 = 0x7f0a0044;
    public static final int accessibility_custom_action_18 = 0x7f0a0045;
    public static final int accessibility_custom_action_19 = 0x7f0a0046;
    /**
     * action_2 is 0x7f0a0047, one past action_19 at 0x7f0a0046. The numeric suffix cannot be used
     * to compute a value.
     */
    public static final int accessibility_custom_action_2 = 0x7f0a0047;
    public static final int accessibility_custom_action_20 = 0x7f0a0048;
    public static final int accessibility_custom_action_21 = 0x7f0a0049;
    public static final int accessibility_custom_action_22 = 0x7f0a004a;
    public static final int accessibility_custom_action_23 = 0x7f0a004b;
    public static final int accessibility_custom_action_24 = 0x7f0a004c;
    public static final int accessibility_custom_action_25 = 0x7f0a004d;
    public static final int accessibility_custom_action_26 = 0x7f0a004e;
    public static final int accessibility_custom_action_27 = 0x7f0a004f;
    public static final int accessibility_custom_action_28 = 0x7f0a0050;
    public static final int accessibility_custom_action_29 = 0x7f0a0051;
    /**
     * action_3 follows action_29 in both name order and value, at 0x7f0a0052.
     */
    public static final int accessibility_custom_action_3 = 0x7f0a0052;
    public static final int accessibility_custom_action_30 = 0x7f0a0053;
    public static final int accessibility_custom_action_31 = 0x7f0a0054;
    /**
     * action_4 follows action_31. From action_4 to action_9 the values are consecutive, ending at
     * 0x7f0a005a.
     */
    public static final int accessibility_custom_action_4 = 0x7f0a0055;
    public static final int accessibility_custom_action_5 = 0x7f0a0056;
    public static final int accessibility_custom_action_6 = 0x7f0a0057;
    public static final int accessibility_custom_action_7 = 0x7f0a0058;
    public static final int accessibility_custom_action_8 = 0x7f0a0059;
    public static final int accessibility_custom_action_9 = 0x7f0a005a;
    /**
     * Values jump from 0x7f0a005a to 0x7f0a0064 here, and there are many more gaps below. The set
     * is not a contiguous range, so code must not step through it by adding 1.
     */
    public static final int action_bar = 0x7f0a0064;
    public static final int action_bar_activity_content = 0x7f0a0065;
    public static final int action_bar_container = 0x7f0a0066;
    public static final int action_bar_root = 0x7f0a0067;
    public static final int action_bar_spinner = 0x7f0a0068;
    public static final int action_bar_subtitle = 0x7f0a0069;
    public static final int action_bar_title = 0x7f0a006a;
    public static final int action_container = 0x7f0a006b;
    public static final int action_context_bar = 0x7f0a006c;
    public static final int action_divider = 0x7f0a006d;
    public static final int action_image = 0x7f0a006e;
    public static final int action_menu_divider = 0x7f0a006f;
    public static final int action_menu_presenter = 0x7f0a0070;
    public static final int action_mode_bar = 0x7f0a0071;
    public static final int action_mode_bar_stub = 0x7f0a0072;
    public static final int action_mode_close_button = 0x7f0a0073;
    public static final int action_text = 0x7f0a0074;
    public static final int actions = 0x7f0a0075;
    public static final int activity_chooser_view_content = 0x7f0a0076;
    /**
     * add takes 0x7f0a0078, skipping 0x7f0a0077 after activity_chooser_view_content.
     */
    public static final int add = 0x7f0a0078;
    public static final int alertTitle = 0x7f0a007d;
    public static final int async = 0x7f0a0091;
    public static final int blocking = 0x7f0a00c8;
    public static final int buttonPanel = 0x7f0a0104;
    public static final int checkbox = 0x7f0a0126;
    public static final int checked = 0x7f0a0127;
    public static final int chronometer = 0x7f0a0129;
    public static final int content = 0x7f0a016a;
    public static final int contentPanel = 0x7f0a016d;
    public static final int custom = 0x7f0a018a;
    public static final int customPanel = 0x7f0a018b;
    public static final int decor_content_parent = 0x7f0a01aa;
    public static final int default_activity_button = 0x7f0a01ac;
    public static final int dialog_button = 0x7f0a01c2;
    public static final int edit_query = 0x7f0a01f6;
    public static final int expand_activities_button = 0x7f0a0250;
    public static final int expanded_menu = 0x7f0a0251;
    public static final int forever = 0x7f0a0279;
    public static final int fragment_container_view_tag = 0x7f0a027e;
    public static final int group_divider = 0x7f0a02a3;
    public static final int home = 0x7f0a02bc;
    public static final int icon = 0x7f0a02c3;
    public static final int icon_group = 0x7f0a02c4;
    public static final int image = 0x7f0a02c9;
    public static final int info = 0x7f0a02ec;
    public static final int italic = 0x7f0a02f9;
    /**
     * line1 and line3 hold consecutive values, 0x7f0a0334 and 0x7f0a0335.
     */
    public static final int line1 = 0x7f0a0334;
    public static final int line3 = 0x7f0a0335;
    /**
     * listMode sorts before list_item because the order is by character code, and uppercase M
     * comes before the underscore.
     */
    public static final int listMode = 0x7f0a033d;
    public static final int list_item = 0x7f0a033f;
    /**
     * The values jump from 0x7f0a033f to 0x7f0a04b7 between list_item and message.
     */
    public static final int message = 0x7f0a04b7;
    public static final int multiply = 0x7f0a04df;
    public static final int none = 0x7f0a04f7;
    public static final int normal = 0x7f0a04f8;
    public static final int notification_background = 0x7f0a04ff;
    public static final int notification_main_column = 0x7f0a0505;
    public static final int notification_main_column_container = 0x7f0a0506;
    public static final int off = 0x7f0a0512;
    public static final int on = 0x7f0a0514;
    public static final int parentPanel = 0x7f0a053a;
    public static final int progress_circular = 0x7f0a056d;
    public static final int progress_horizontal = 0x7f0a056f;
    public static final int radio = 0x7f0a058b;
    public static final int right_icon = 0x7f0a05b6;
    public static final int right_side = 0x7f0a05b8;
    public static final int screen = 0x7f0a05cf;
    public static final int scrollIndicatorDown = 0x7f0a05d1;
    public static final int scrollIndicatorUp = 0x7f0a05d2;
    public static final int scrollView = 0x7f0a05d3;
    public static final int search_badge = 0x7f0a05d6;
    public static final int search_bar = 0x7f0a05d7;
    public static final int search_button = 0x7f0a05d8;
    public static final int search_close_btn = 0x7f0a05d9;
    public static final int search_edit_frame = 0x7f0a05da;
    public static final int search_go_btn = 0x7f0a05db;
    public static final int search_mag_icon = 0x7f0a05dc;
    public static final int search_plate = 0x7f0a05dd;
    public static final int search_src_text = 0x7f0a05de;
    public static final int search_voice_btn = 0x7f0a05df;
    public static final int select_dialog_listview = 0x7f0a05e3;
    public static final int shortcut = 0x7f0a060c;
    public static final int spacer = 0x7f0a0626;
    public static final int special_effects_controller_view_tag = 0x7f0a0627;
    public static final int split_action_bar = 0x7f0a062d;
    public static final int src_atop = 0x7f0a0632;
    public static final int src_in = 0x7f0a0633;
    public static final int src_over = 0x7f0a0634;
    public static final int submenuarrow = 0x7f0a065d;
    public static final int submit_area = 0x7f0a065f;
    public static final int tabMode = 0x7f0a066e;
    /**
     * The tag_ entries span 0x7f0a0672 to 0x7f0a0680. No field here uses 0x7f0a0676 or 0x7f0a067c.
     */
    public static final int tag_accessibility_actions = 0x7f0a0672;
    public static final int tag_accessibility_clickable_spans = 0x7f0a0673;
    public static final int tag_accessibility_heading = 0x7f0a0674;
    public static final int tag_accessibility_pane_title = 0x7f0a0675;
    public static final int tag_on_apply_window_listener = 0x7f0a0677;
    public static final int tag_on_receive_content_listener = 0x7f0a0678;
    public static final int tag_on_receive_content_mime_types = 0x7f0a0679;
    public static final int tag_screen_reader_focusable = 0x7f0a067a;
    public static final int tag_state_description = 0x7f0a067b;
    public static final int tag_transition_group = 0x7f0a067d;
    public static final int tag_unhandled_key_event_manager = 0x7f0a067e;
    public static final int tag_unhandled_key_listeners = 0x7f0a067f;
    public static final int tag_window_insets_animation_callback = 0x7f0a0680;
    /**
     * text and text2 are consecutive, at 0x7f0a0684 and 0x7f0a0685, and textSpacerNoButtons then
     * skips to 0x7f0a0687.
     */
    public static final int text = 0x7f0a0684;
    public static final int text2 = 0x7f0a0685;
    public static final int textSpacerNoButtons = 0x7f0a0687;
    public static final int textSpacerNoTitle = 0x7f0a0688;
    public static final int time = 0x7f0a06b6;
    public static final int title = 0x7f0a06bb;
    public static final int titleDividerNoCustom = 0x7f0a06bd;
    public static final int title_template = 0x7f0a06c3;
    public static final int topPanel = 0x7f0a06ca;
    public static final int unchecked = 0x7f0a071b;
    public static final int uniform = 0x7f0a071c;
    public static final int up = 0x7f0a071e;
    /**
     * The three view_tree_ entries are 0x7f0a0751, 0x7f0a0753 and 0x7f0a0754, with 0x7f0a0752
     * unused here.
     */
    public static final int view_tree_lifecycle_owner = 0x7f0a0751;
    public static final int view_tree_saved_state_registry_owner = 0x7f0a0753;
    public static final int view_tree_view_model_store_owner = 0x7f0a0754;
    public static final int visible_removing_fragment_view_tag = 0x7f0a0756;
    /**
     * Holds the highest value in the table, 0x7f0a0771.
     */
    public static final int wrap_content = 0x7f0a0771;
}
