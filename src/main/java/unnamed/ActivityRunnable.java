package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.vallenix.android.zebraenglish.dialog.ProgressDialog;
import com.zebra.android.common.base.YtkActivity;

/**
 * What follows a logout on the screen that asked for it (kind 3): its loading dialog goes, the
 * login page opens on a fresh task and the screen ends.
 */
public final class ActivityRunnable implements Runnable {
    @Nullable
    public final YtkActivity activity;
    public final int kind;

    public ActivityRunnable(@Nullable YtkActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = activity != null ? activity : AppContextUtils.getAppContext();
        if (activity != null) {
            activity.dismissLoadingDialog(ProgressDialog.class);
        }
        RouterServiceLocator.build("/login/LoginActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(context);
        if (activity != null) {
            activity.finish();
        }
    }
}
