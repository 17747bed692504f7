/*
 * Pairs a condition that returns a boolean with a slot for its outcome. The slot stays null until
 * a caller stores a Result, which can hold either a value or a failure.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Result;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class ConditionState {

    @Nullable
    public Result<Boolean> result;
    
    @NotNull
    public final Function0<Boolean> condition;

    public ConditionState(@NotNull Function0<Boolean> condition) {
        this.condition = condition;
    }
}
