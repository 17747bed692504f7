package unnamed;

import com.vallenix.android.zebraenglish.frog.FrogUtils;
import com.zensazo.android.common.frog.data.FrogData;

import java.util.HashSet;
import java.util.Set;

/**
 * The daily-active events of the screens (ActivityLifecycleHooks): logs them as Frog events; the
 * screens listed in flushOnPauseActivities have the Frog store flushed when they pause.
 */
public final class ActiveEventLogger {
    private static final ActiveEventLogger instance = new ActiveEventLogger();

    public final Set<Class<?>> flushOnPauseActivities = new HashSet<>();

    public static ActiveEventLogger getInstance() {
        return instance;
    }

    public void log(FrogData data) {
        FrogUtils.log(data);
    }
}
