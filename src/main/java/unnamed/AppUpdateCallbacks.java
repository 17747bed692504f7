package unnamed;

/**
 * Callbacks of the share sheet's app list.
 */
public interface AppUpdateCallbacks {
    /** Told when an app of the list was picked to share to. */
    interface Listener {
        void onAppPicked(AppInfoProvider.AppInfo app);
    }
}
