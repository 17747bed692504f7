/*
 * Turns the result of a request into a logout. Success and error alike post a LogoutTask built
 * from the stored presenter, activity and restart flag, then call AppRestartHelper.restart when a
 * listener was supplied.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.vallenix.android.zebraenglish.dialog.portal.ChangeHostDialog;
import com.zebra.android.common.base.YtkActivity;
import com.zebra.android.exit.AppRestartHelper;

public final class ChangeHostCallback extends ApiRequestCallback<Void> {
    public final AccountLogoutManager presenter;
    public final YtkActivity activity;
    /**
     * Passed through unchanged to each LogoutTask; this class never reads it itself.
     */
    public final boolean restart;
    public final ChangeHostDialog.Callback listener;

    public ChangeHostCallback(AccountLogoutManager presenter, YtkActivity activity, boolean restart, ChangeHostDialog.Callback listener) {
        this.presenter = presenter;
        this.activity = activity;
        this.restart = restart;
        this.listener = listener;
    }

    @Override
    public final void onError(@Nullable Throwable error) {
        AppContextUtils.postOnMain(new LogoutTask(presenter, activity, restart));
        // The listener is only tested for null and never called, so supplying one only switches
        // the restart call on.
        if (listener != null) {
            AppRestartHelper.restart();
        }
    }

    @Override
    public final void onSuccess(@Nullable Void result) {
        AppContextUtils.postOnMain(new LogoutTask(presenter, activity, restart));
        if (listener != null) {
            AppRestartHelper.restart();
        }
    }
}
