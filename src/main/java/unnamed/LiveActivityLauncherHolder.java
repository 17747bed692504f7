package unnamed;

/**
 * The live service's one LiveActivityLauncher.
 */
public final class LiveActivityLauncherHolder {

    public static final LiveActivityLauncher instance = new LiveActivityLauncher() {
    };

    private LiveActivityLauncherHolder() {
    }
}
