/*
 * Starts a payment activity for result from the wrapped activity, after storing the given callback
 * in the inherited payCallback field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;

import com.vallenix.android.zebraenglish.webapp.WebAppApi$payByNativeTm$1$a;
import com.zebra.android.common.base.YtkActivity;

import org.jetbrains.annotations.NotNull;

public final class ActivityPayLauncher extends PayResultHandler {
    @NotNull
    public final YtkActivity activity;

    public ActivityPayLauncher(@NotNull YtkActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public final void startPayActivity(@NotNull Intent intent, @NotNull WebAppApi$payByNativeTm$1$a callback) {
        payCallback = callback;
        // The result comes back to this activity with request code 8888, so any result matching
        // must use that same code.
        activity.startActivityForResult(intent, 8888);
    }
}
