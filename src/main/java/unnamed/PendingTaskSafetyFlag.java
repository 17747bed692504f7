package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Mutable flag that starts out true, with equals, hashCode and toString based only on active.
 * Because active can change, a flag's equality and hash change with it.
 */
public final class PendingTaskSafetyFlag {
    public boolean active = true;

    public PendingTaskSafetyFlag() {
        this(0);
    }

    public PendingTaskSafetyFlag(int flags) {
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingTaskSafetyFlag)) {
            return false;
        }
        PendingTaskSafetyFlag pendingTaskSafetyFlag = (PendingTaskSafetyFlag) other;
        // Two flags are equal whenever their active values match, whatever their identity.
        return active == pendingTaskSafetyFlag.active;
    }

    @Override
    public final int hashCode() {
        // Returns 1 when active and 0 when not.
        boolean value = active;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    @Override
    @NotNull
    public final String toString() {
        return "PendingTaskSafetyFlag(active=" + active + ')';
    }
}
