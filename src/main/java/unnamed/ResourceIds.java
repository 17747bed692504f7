/*
 * Fixed int constants under resource-style names. Because they are static final primitives, they
 * are inlined into callers at compile time, so changing a value requires recompiling those
 * callers.
 */
package unnamed;

public final class ResourceIds {
    public static final int ytkloadmore_view_footer = 2131558890;
    public static final int ytkui_module_common_dialog_btn = 2131558904;
    public static final int ytkui_view_empty_tip = 2131558909;
    public static final int ytkui_view_list_divider = 2131558910;
    public static final int ytkui_view_reload_tip = 2131558911;
    public static final int ytkui_view_section_title = 2131558912;
}
