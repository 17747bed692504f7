package unnamed;

import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;

/**
 * Binds to a lifecycle owner and scope, and exposes a mutable state flow.
 */
public interface FlowBinder {
    void bindLifecycle(@NotNull LifecycleOwner owner,
                       @NotNull CoroutineScope scope);
    void attachScope(@NotNull CoroutineScope scope);

    @NotNull
    MutableStateFlow getStateFlow();
}
