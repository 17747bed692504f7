package unnamed;

import androidx.annotation.Nullable;

import com.zebra.android.common.base.YtkActivity;

/** The logout of a session that the server no longer knows (kind 0): clears the user's data, then runs what follows. */
public final class PostLogoutTask implements Runnable {
    public final AccountLogoutManager presenter;
    public final int kind;
    @Nullable
    public final YtkActivity activity;
    public final Runnable then;

    public PostLogoutTask(AccountLogoutManager presenter, int kind, @Nullable YtkActivity activity, Runnable then) {
        this.presenter = presenter;
        this.kind = kind;
        this.activity = activity;
        this.then = then;
    }

    @Override
    public void run() {
        AccountLogoutManager.clearUserData();
        if (then != null) {
            then.run();
        }
    }
}
