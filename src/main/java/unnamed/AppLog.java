package unnamed;

/** The app's log facade ({@link TreeLogger}) under the names part of the code calls. */
public final class AppLog {
    public static final Forest Global = Forest.INSTANCE;
    public static final Forest GLOBAL = Forest.INSTANCE;
    public static final Forest DEFAULT = Forest.INSTANCE;
    public static final Forest logger = Forest.INSTANCE;

    private AppLog() {
    }

    public static Forest tag(String tag) {
        return Forest.INSTANCE.tag(tag);
    }
}
