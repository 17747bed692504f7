/*
 * A contract for a component that exposes a MutableStateFlow and ties its work to the owner and
 * scope given to bindLifecycle.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;

public interface ObservableStateSource {
    @NotNull
    MutableStateFlow getStateFlow();

    void bindLifecycle(@NotNull LifecycleOwner lifecycleOwner, @NotNull CoroutineScope scope);
}
