/*
 * Holds integer ids for string resources as public static ints, so code can refer to them by name.
 */
package unnamed;

public final class AppStringResourceIds {
    /**
     * Declared apart from the group below it, and a compile-time constant like most fields here.
     */
    public static final int status_bar_notification_info_overflow = 2131886966;

    // === 真实串ID（文字/hint/description）===
    public static final int abc_action_bar_home_description = 2131886084;
    public static final int abc_action_bar_up_description = 2131886085;
    public static final int abc_action_menu_overflow_description = 2131886086;
    public static final int abc_action_mode_done = 2131886087;
    public static final int abc_activity_chooser_view_see_all = 2131886088;
    public static final int abc_activitychooserview_choose_application = 2131886089;
    public static final int abc_capital_off = 2131886090;
    public static final int abc_capital_on = 2131886091;
    public static final int abc_menu_alt_shortcut_label = 2131886092;
    public static final int abc_menu_ctrl_shortcut_label = 2131886093;
    public static final int abc_menu_delete_shortcut_label = 2131886094;
    public static final int abc_menu_enter_shortcut_label = 2131886095;
    public static final int abc_menu_function_shortcut_label = 2131886096;
    public static final int abc_menu_meta_shortcut_label = 2131886097;
    public static final int abc_menu_shift_shortcut_label = 2131886098;
    public static final int abc_menu_space_shortcut_label = 2131886099;
    public static final int abc_menu_sym_shortcut_label = 2131886100;
    public static final int abc_prepend_shortcut_label = 2131886101;
    public static final int abc_search_hint = 2131886102;
    public static final int abc_searchview_description_clear = 2131886103;
    public static final int abc_searchview_description_query = 2131886104;
    public static final int abc_searchview_description_search = 2131886105;
    public static final int abc_searchview_description_submit = 2131886106;
    public static final int abc_searchview_description_voice = 2131886107;
    public static final int abc_shareactionprovider_share_with = 2131886108;
    public static final int abc_shareactionprovider_share_with_application = 2131886109;
    public static final int abc_toolbar_collapse_description = 2131886110;
    /**
     * Blank finals, so their value exists only once the class initializer below has run. Other
     * classes read them at run time instead of inlining them. They cannot serve as switch case
     * labels.
     */
    public static final int android_startup;
    public static final int android_startup_provider_config;
    public static final int search_menu_title = 2131886922;

    // Assigned here, so these two are not compile-time constants.
    static {
        // Each of these two blank finals must be assigned exactly once in this block, or the class
        // fails to compile.
        android_startup = 2131886163;
        android_startup_provider_config = 2131886164;
    }
}
