/*
 * Int constants named like string resources. The three given inline values are compile-time
 * constants copied into callers, while the two assigned in the static block are read at run time.
 */
package unnamed;

public final class YtkResources {
    public static final int ytkapp_crash_exit = 2131887052;
    public static final int ytkapp_crash_restart = 2131887053;
    public static final int ytkloadmore_footer_loading;
    public static final int ytkloadmore_footer_loadmore;
    public static final int ytkui_reload_tip = 2131887068;

    static {
        ytkloadmore_footer_loading = 2131887063;
        ytkloadmore_footer_loadmore = 2131887064;
    }
}
