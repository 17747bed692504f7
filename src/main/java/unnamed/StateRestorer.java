/*
 * Value holder pairing an MvRx view-model context with a function that maps a state to its
 * restored form. Equality, hash and text form all use both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.airbnb.mvrx.MvRxState;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.airbnb.mvrx.ViewModelContext;

public final class StateRestorer<S extends MvRxState> {
    @NotNull
    public final ViewModelContext viewModelContext;
    @NotNull
    public final Function1<S, S> toRestoredState;

    public StateRestorer(@NotNull ViewModelContext viewModelContext, @NotNull Function1<? super S, ? extends S> toRestoredState) {
        this.viewModelContext = viewModelContext;
        // The double cast only narrows the variance-typed function to Function1<S, S> at compile
        // time; the object is unchanged.
        this.toRestoredState = (Function1<S, S>) (Function1) toRestoredState;
    }

    @Override
    @NotNull
    public final String toString() {
        return "StateRestorer(viewModelContext=" + this.viewModelContext + ", toRestoredState=" + this.toRestoredState + ")";
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof StateRestorer) {
                StateRestorer it = (StateRestorer) o;
                // Functions compare by their own equals, which for lambdas is usually identity, so
                // restorers built with separate but equivalent lambdas are unequal.
                if (Intrinsics.areEqual(this.viewModelContext, it.viewModelContext) && Intrinsics.areEqual(this.toRestoredState, it.toRestoredState)) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Null fields hash as 0 before the 31-multiplier mix, e.g. hashes 7 and 3 give 7*31+3 =
        // 220.
        return (((this.viewModelContext != null ? this.viewModelContext.hashCode() : 0) * 31) +
                ((this.toRestoredState != null) ? this.toRestoredState.hashCode() : 0));
    }
}
