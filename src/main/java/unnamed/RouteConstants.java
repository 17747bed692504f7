package unnamed;

/**
 * The AI-oral preview page's route: the native path its handler answers (native://aiOralPreview?url=...)
 * and the flag that hides the page's navigation bar, the key the web app stack reads too.
 */
public final class RouteConstants {
    public static final String[] VALID_PATTERNS = {"aiOralPreview"};
    public static final String HIDE_NAVIGATION_PARAM = KeyConstants.HIDE_NAVIGATION;

    private RouteConstants() {
    }
}
