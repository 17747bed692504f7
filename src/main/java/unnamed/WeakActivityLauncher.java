/*
 * Launches activities from an activity held only through a weak reference, so the launcher does
 * not keep that activity reachable. getContext returns the activity or null, and getPermissions
 * builds a new RxTipPermissions around it on each call or returns null once it is gone.
 * startIntentForResult does nothing when the activity has been collected. An
 * ActivityNotFoundException from the launch is logged through LogFactory rather than thrown.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.vallenix.android.zebraenglish.util.RxTipPermissions;
import com.zebra.android.common.base.YtkActivity;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WeakActivityLauncher extends FileChooserHandler {

    @NotNull
    public final WeakReference<YtkActivity> activityRef;

    public WeakActivityLauncher(@NotNull YtkActivity ytkActivity) {
        Intrinsics.checkNotNullParameter(ytkActivity, "activity");
        this.activityRef = new WeakReference<>(ytkActivity);
    }

    @Override
    @Nullable
    public final Context getContext() {
        return (Context) this.activityRef.get();
    }

    @Override
    @Nullable
    public final RxTipPermissions getPermissions() {
        YtkActivity ytkActivity = this.activityRef.get();
        if (ytkActivity == null) {
            return null;
        }
        return new RxTipPermissions(ytkActivity);
    }

    @Override
    public final void startIntentForResult(@NotNull Intent intent, int i) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        try {
            // The activity is read once into a local, so it cannot be cleared between the null
            // check and the launch.
            YtkActivity ytkActivity = this.activityRef.get();
            if (ytkActivity != null) {
                ytkActivity.startActivityForResult(intent, i);
            }
        } catch (ActivityNotFoundException e) {
            LogFactory.createBizTree(LogFactory.instance, new ActivityLaunchLogTag(), null, 6).logThrowable(e);
        }
    }
}
