/*
 * Adapts a Kotlin no-argument function to a dialog OnCancelListener: each cancel event runs the
 * function once. Only cancel is handled; a plain dismissal does not call it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DismissCancelListener implements DialogInterface.OnCancelListener {
    public final Function0 onDismiss;

    public DismissCancelListener(Function0 function0) {
        this.onDismiss = function0;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        Function0 function0 = this.onDismiss;
        Intrinsics.checkNotNullParameter(function0, "$onDismiss");
        function0.invoke();
    }
}
