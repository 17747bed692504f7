package unnamed;

import com.vallenix.android.zebraenglish.activity.portal.WelcomeTrialRegisterCallback;
import com.vallenix.android.zebraenglish.util.LoginHelper;
import com.zebra.android.common.model.User;
import com.zebra.android.service.account.AccountConfigManager;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
/**
 * Handles the trial-register response. Both paths call the activity callback first and invoke
 * onDone last.
 */
public final class TrialRegisterCallback extends ApiRequestCallback<User> {
    public final Function0<Unit> onDone;
    public final WelcomeTrialRegisterCallback callback;

    public TrialRegisterCallback(WelcomeTrialRegisterCallback callback, Function0<Unit> onDone) {
        super();

        this.callback = callback;
        this.onDone = onDone;
    }

    @Override
    public final void onError(@Nullable Throwable throwable) {
        LoginHelper.INSTANCE.getLogger().error(throwable, "trialRegister failed");
        // The stack trace extra is logged only when a throwable exists. The failure callback runs
        // either way.
        if (throwable != null) {
            LoginHelper.INSTANCE.getClog().forKey(StackTraceTextKt.stackTraceToText(throwable), "stackTrace").error("trialRegisterFail");
        }

        callback.onRegisterFailed();
        onDone.invoke();
    }

    @Override
    public final void onSuccess(User result) {
        User user = result;
        // The result must be a non-null User; the check fails before any account state is changed.
        if (user == null) {
            throw new NullPointerException("user");
        }
        // The user is stored as the trial user and pushed to config before cookies are synced.
        UserManager.getInstance().saveTrialUser(user);
        AccountConfigManager.INSTANCE.getConfig().getUserLogicConfig().onUserChanged(user);
        CookieSyncHelper.syncCookiesToWebView();

        LoginHelper.INSTANCE.getLogger().info("trialRegister success");
        callback.onRegisterSuccess(user);

        // onDone runs last, after the success callback.
        onDone.invoke();
    }
}
