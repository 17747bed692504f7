/*
 * Bundles a coroutine scope, a no-argument action and a job field; the constructor null-checks
 * only the scope and leaves job null until a caller assigns it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class CoroutineJobHolder {
    @NotNull
    public final CoroutineScope scope;

    @NotNull
    public final Function0<Unit> action;

    /**
     * The only field that can change after construction.
     */
    @Nullable
    public Job job;

    public CoroutineJobHolder(@NotNull CoroutineScope coroutineScope, @NotNull Function0<Unit> action) {
        Intrinsics.checkNotNull(coroutineScope, "coroutineScope");
        this.scope = coroutineScope;
        this.action = action;
    }
}
