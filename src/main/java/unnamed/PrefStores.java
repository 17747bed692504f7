package unnamed;

/** The app's preference stores by what they hold; userPrefs is the per-user table. */
public final class PrefStores {
    public static final UserSerialPreference userPrefs = AccountManager.getUserIdPreference();

    private PrefStores() {
    }
}
