package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * Source of queued actions, each creating a part to attach to a screen, plus cancelled and
 * finished state flags.
 */
public interface PendingActionQueue {
    @NotNull
    List<Function0<FragmentLifecycleCallbacks>> getPendingActions();

    boolean isCancelled();

    boolean isFinished();
}
