package unnamed;

/** The one holder of the logout's listeners; they are found through the service loader when a logout is told. */
public final class LogoutListeners {
    private static final LogoutListeners INSTANCE = new LogoutListeners();

    private LogoutListeners() {
    }

    public static LogoutListeners getInstance() {
        return INSTANCE;
    }
}
