/*
 * Fourteen colour resource ids, each read from the R.color field of the same name; the class has
 * only constants and a private constructor, so it is never instantiated.
 */
package unnamed;

/**
 * Mirrors R.color entries under the same names; each field is a colour resource id.
 */
public final class ColorIds {
    public static final int bg_005 = R.color.bg_005;
    public static final int global_red10 = R.color.global_red10;
    public static final int global_zebra = R.color.global_zebra;
    public static final int home_background_color = R.color.home_background_color;
    public static final int text_002 = R.color.text_002;
    /**
     * These five ytkfdialog ids and the four ytkui ids below equal the like-named fields of
     * ColorResourceIds, as both read the same R.color entry; no _night id appears here.
     */
    public static final int ytkfdialog_bg_01 = R.color.ytkfdialog_bg_01;
    public static final int ytkfdialog_div_01 = R.color.ytkfdialog_div_01;
    public static final int ytkfdialog_text_00 = R.color.ytkfdialog_text_00;
    public static final int ytkfdialog_text_01 = R.color.ytkfdialog_text_01;
    public static final int ytkfdialog_text_03 = R.color.ytkfdialog_text_03;
    public static final int ytkui_bg_divider_list = R.color.ytkui_bg_divider_list;
    public static final int ytkui_bg_window = R.color.ytkui_bg_window;
    public static final int ytkui_div_common_dialog_btn = R.color.ytkui_div_common_dialog_btn;
    public static final int ytkui_selector_text_common_dialog_btn = R.color.ytkui_selector_text_common_dialog_btn;

    private ColorIds() {
    }
}
