/*
 * Holds int constants keyed by UI string names, for code that passes these ids to lookups. Most
 * constants are compile-time values. The five left without an initializer get their values in the
 * static block instead, so they are not constant variables under Java rules. Other classes
 * therefore read those five at run time rather than copying the number into their own code.
 */
package unnamed;

/**
 * Constants-only holder with no instance members.
 */
public final class CommonUiStringIds {
    public static final int abc_action_bar_home_description = 2131886084;
    public static final int abc_action_bar_up_description = 2131886085;
    public static final int abc_action_menu_overflow_description = 2131886086;
    public static final int abc_action_mode_done = 2131886087;
    public static final int abc_activity_chooser_view_see_all = 2131886088;
    public static final int abc_activitychooserview_choose_application = 2131886089;
    public static final int abc_capital_off = 2131886090;
    public static final int abc_capital_on = 2131886091;
    public static final int abc_search_hint = 2131886102;
    public static final int abc_searchview_description_clear = 2131886103;
    public static final int abc_searchview_description_query = 2131886104;
    public static final int abc_searchview_description_search = 2131886105;
    public static final int abc_searchview_description_submit = 2131886106;
    public static final int abc_searchview_description_voice = 2131886107;
    public static final int abc_shareactionprovider_share_with = 2131886108;
    public static final int abc_shareactionprovider_share_with_application = 2131886109;
    public static final int abc_toolbar_collapse_description = 2131886110;
    public static final int rationale_ask_again = 2131886911;
    public static final int search_menu_title = 2131886922;
    public static final int status_bar_notification_info_overflow = 2131886966;
    public static final int title_settings_dialog = 2131886977;
    public static final int ytkapp_crash_exit = 2131887052;
    public static final int ytkapp_crash_restart = 2131887053;
    public static final int ytkcomment_all = 2131887054;
    /**
     * Declared blank final here; its value is assigned in the static block below.
     */
    public static final int ytkcomment_cancel;
    public static final int ytkcomment_forbidden;
    public static final int ytkcomment_hot = 2131887057;
    public static final int ytkcomment_latest;
    public static final int ytkcomment_send;
    public static final int ytkcomment_send_failed;
    public static final int ytkfdialog_cancel = 2131887061;
    public static final int ytkfdialog_ok = 2131887062;
    public static final int ytkloadmore_footer_loading = 2131887063;
    public static final int ytkloadmore_footer_loadmore = 2131887064;
    public static final int ytknetwork_error_failed = 2131887065;
    public static final int ytknetwork_error_no_network = 2131887066;
    public static final int ytkprogress_loading = 2131887067;
    public static final int ytkui_reload_tip = 2131887068;

    static {
        // The ytkcomment ids run from 2131887054 to 2131887060, and only all and hot are set
        // inline. These five fill the remaining values 55, 56, 58, 59 and 60 in that run.
        ytkcomment_cancel = 2131887055;
        ytkcomment_forbidden = 2131887056;
        ytkcomment_latest = 2131887058;
        ytkcomment_send = 2131887059;
        ytkcomment_send_failed = 2131887060;
    }
}
