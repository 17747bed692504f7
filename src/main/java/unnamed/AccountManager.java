/*
 * An eager singleton plus one UserSerialPreference built on first request by double-checked
 * locking; the volatile field makes the built object visible to other threads, and later calls
 * return that same instance.
 */
package unnamed;

/** The account's stores: the per-user preference table. */
public final class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();
    private static volatile UserSerialPreference userIdPreference;

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public static UserSerialPreference getUserIdPreference() {
        if (userIdPreference == null) {
            synchronized (AccountManager.class) {
                if (userIdPreference == null) {
                    userIdPreference = new UserSerialPreference("ytk_db_user", "table_pref_userid");
                }
            }
        }
        return userIdPreference;
    }
}
