package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * The running Application, for code that has no Context at hand. The app's Application sets it at start;
 * before that, the process's current Application is looked up.
 */
public final class AppContext {
    public static Application application;
    public static Context appContext;
    public static boolean clearHistoryPending;
    public static boolean kakaoPayAppOpened;
    /** The page that a KakaoPay payment returns to, and whether the user came back by hand. */
    public static String kakaoPayReturnUrl = "";
    public static boolean kakaoPayManualReturned;

    private AppContext() {
    }

    public static void init(Application app) {
        application = app;
        appContext = app;
    }

    public static Application getApplication() {
        if (application == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app != null) {
                    init((Application) app);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no Application yet", e);
            }
        }
        return application;
    }

    public static Application getInstance() {
        return getApplication();
    }

    public static Application instance() {
        return getApplication();
    }

    public static Application get() {
        return getApplication();
    }

    public static Application h() {
        return getApplication();
    }

    public static Context getContext() {
        return getApplication();
    }

    public static Context applicationContext() {
        return getApplication();
    }
}
