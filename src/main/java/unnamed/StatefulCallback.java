/*
 * LifecycleAware callback exposing an active check and a state update that takes a nullable
 * fragment flag.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface StatefulCallback extends LifecycleAware {
    boolean isActive();

    void updateState(@Nullable Boolean fromFragment, boolean shouldAutoRefresh);
}
