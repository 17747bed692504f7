package unnamed;

/** The app's preferences by owner; userPreference is the current user's table (per user id). */
public final class PrefStore {
    public static final PrefStore instance = new PrefStore();

    private PrefStore() {
    }

    public static PrefStore getInstance() {
        return instance;
    }

    public UserSerialPreference userPreference() {
        return AccountManager.getUserIdPreference();
    }
}
