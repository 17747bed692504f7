/*
 * Holds one callback that takes a String. The constructor rejects null and narrows the accepted
 * type from Function1<? super String, Unit>.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;

@StabilityInferred(
   parameters = 1
)
public final class StringCallbackHolder {
   @NotNull
   public final Function1<String, Unit> callback;

   public StringCallbackHolder(@NotNull Function1<? super String, Unit> callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      this.callback = (Function1<String, Unit>)callback;
   }
}
