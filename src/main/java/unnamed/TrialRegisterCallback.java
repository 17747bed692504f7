package unnamed;

import com.vallenix.android.zebraenglish.activity.portal.WelcomeActivity$trialRegister$1;
import com.vallenix.android.zebraenglish.util.LoginHelper;
import com.zebra.android.common.model.User;
import com.zebra.android.common.model.ZBAccount;
import com.zebra.android.service.account.AccountConfigManager;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
/**
 * Handles the trial-register response. Both paths call the activity callback first and invoke
 * onDone last.
 */
public final class TrialRegisterCallback extends ApiCallback2<User> {
    public final Function0<UnitResult> onDone;
    public final WelcomeActivity$trialRegister$1 callback;

    public TrialRegisterCallback(WelcomeActivity$trialRegister$1 callback, Function0<UnitResult> onDone) {
        super();

        this.callback = callback;
        this.onDone = onDone;
    }

    @Override
    public final void onError(@Nullable Throwable throwable) {
        LazyValue clog = LoginHelper.clog;

        LoginHelper.getLogger().error(throwable, "trialRegister failed");
        // The stack trace extra is logged only when a throwable exists. The failure callback runs
        // either way.
        if (throwable != null) {
            ((Clog) LoginHelper.clog.getValue()).extra(StackTraceUtils.stackTraceToText(throwable), "stackTrace").error("trialRegisterFail");
        }

        callback.onRegisterFailed();
        onDone.invoke();
    }

    @Override
    public final void onSuccess(Object result) {
        UserManager.getInstance().getClass();
        Object accountWrapper = ZBAccount.lock;
        ZBAccount account = ZBAccount.Companion.getInstance();
        account.getClass();

        // The result must be a non-null User. This check fails before any account state is
        // changed.
        Intrinsics.checkNotNullParameter(((User) result), "user");
        // The user is set on the account, persisted and pushed to config before cookies are
        // synced.
        account.currentUser = ((User) result);
        LoggerManager.getInstance().getClass();

        // The user is stored as JSON under the "trial.user" key.
        JsonParser.putString(LoggerManager.getStore(), "trial.user", ((User) result).writeJson());
        AccountConfigManager.getConfig().getUserLogicConfig().onUserChanged(((User) result));
        CookieSyncHelper.syncCookiesToWebView();

        AccountConfigManager.getConfig().getLoginHelperConfig().getClass();

        LazyValue clog = LoginHelper.clog;

        LoginHelper.getLogger().info("trialRegister success");
        callback.onRegisterSuccess(((User) result));
        ((RequestPingbackHelper) LoginHelper.config.getValue()).send();

        // onDone runs last, after the success callback and the pingback send.
        onDone.invoke();
    }
}
