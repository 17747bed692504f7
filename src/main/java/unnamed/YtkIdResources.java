/*
 * View id constants for dialog buttons, the load-more footer, borders, a section title, reload,
 * dividers and empty-state tip views. Most are fixed integers.
 */
package unnamed;

public final class YtkIdResources {
    public static final int btn_positive = 2131362050;
    public static final int btn_negative = 2131362048;

    /**
     * These three ids take their values from R.id rather than being fixed here.
     */
    public static final int ytkloadmore_footer_progress = R.id.ytkloadmore_footer_progress;
    public static final int ytkloadmore_footer_text = R.id.ytkloadmore_footer_text;
    public static final int ytkloadmore_footer_retry = R.id.ytkloadmore_footer_retry;

    public static final int ytkui_border_top = 2131363770;
    public static final int ytkui_border_bottom = 2131363769;
    public static final int ytkui_section = 2131363780;

    public static final int ytkui_title_text = 2131363781;

    public static final int ytkui_reload = 2131363779;
    public static final int ytkui_divider = 2131363771;
    public static final int divider_top = 2131362256;

    public static final int divider_middle = 2131362255;

    public static final int ytkui_empty_tip_image = 2131363776;
    public static final int ytkui_empty_tip_title = 2131363777;
    public static final int ytkui_empty_tip_bottom = 2131363774;
    public static final int ytkui_empty_tip_container = 2131363775;
}
