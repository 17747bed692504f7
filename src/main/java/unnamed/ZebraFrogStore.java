package unnamed;

import java.util.HashSet;

/**
 * The old Frog SDK's settings that ZebraFrogStartUp keeps for the app.
 */
public final class ZebraFrogStore {
    private static final ZebraFrogStore instance = new ZebraFrogStore();

    /** Activities whose events are posted at once rather than batched. */
    public HashSet<String> forcePostActivities = new HashSet<>();

    public static ZebraFrogStore getInstance() {
        return instance;
    }
}
