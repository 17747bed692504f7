package unnamed;

import androidx.annotation.Nullable;

import com.zebra.android.common.base.YtkActivity;

/** Ends the logout once the server has answered: clears the user's data and moves on after the set delay. */
public final class LogoutTask implements Runnable {
    public final AccountLogoutManager presenter;
    @Nullable
    public final YtkActivity activity;
    public final boolean restart;

    public LogoutTask(AccountLogoutManager presenter, @Nullable YtkActivity activity, boolean restart) {
        this.presenter = presenter;
        this.activity = activity;
        this.restart = restart;
    }

    @Override
    public void run() {
        AccountLogoutManager.logoutWithDelay(activity, restart);
    }
}
