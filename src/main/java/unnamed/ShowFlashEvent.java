/*
 * Wraps a callback that takes a JSONObject and gives it value semantics. Two events are equal when
 * their callbacks are equal, and hashCode and toString come from the callback alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

@StabilityInferred(parameters = 1)
public final class ShowFlashEvent {

    @NotNull
    public final Function1<JSONObject, Unit> callback;

    public ShowFlashEvent(@NotNull Function1<? super JSONObject, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The unchecked cast narrows the declared ? super JSONObject to JSONObject; the field is
        // only ever invoked with a JSONObject, which the wider callback accepts.
        this.callback = (Function1<JSONObject, Unit>) callback;
    }

    @Override // java.lang.Object
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowFlashEvent)) {
            return false;
        }
        // Equality follows the callback's own equals, so two events wrap equal callbacks or they
        // differ.
        if (!Intrinsics.areEqual(this.callback, ((ShowFlashEvent) obj).callback)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Matches equals: events with equal callbacks have equal hash codes.
        return this.callback.hashCode();
    }

    @Override // java.lang.Object
    @NotNull
    public final String toString() {
        return StringBuilderUtils.appendWithSuffix(new StringBuilder("ShowFlashEvent(callback="), this.callback, ')');
    }
}
