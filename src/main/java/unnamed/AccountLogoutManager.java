/*
 * Runs the client side of signing out: it unregisters the push token, posts UI work to the main
 * thread, calls the logout endpoint and wipes stored user data. clearUserData is the shared wipe,
 * and logoutWithDelay and hideDialog both use it. resetDialog clears only the preferences and the
 * user manager. showHostDialog is the only path here that sends a request to the server, and
 * ChangeHostCallback receives its outcome along with this manager. getInstance creates one
 * instance on first use and returns it afterwards.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.webkit.CookieManager;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.vallenix.android.network.data.ApiCall;
import com.vallenix.android.zebraenglish.account.LogoutApi;
import com.vallenix.android.zebraenglish.account.ZAccountHelper;
import com.vallenix.android.zebraenglish.dialog.portal.ChangeHostDialog;
import com.vallenix.android.zebraenglish.log.SlsClog;
import com.zebra.account.logout.LogoutLogic2;
import com.zebra.android.common.base.YtkActivity;
import com.zebra.android.lib.libCommon.LibCommonConfigManager;
import com.zebra.lib.log.tags.BizTag;
import com.zebra.service.account.AccountServiceApi;
import com.zebra.service.config.ConfigServiceApi;
import com.zebra.service.mqtt.MqttServiceApi;

import kotlin.Pair;

import retrofit2.Call;

public final class AccountLogoutManager implements LogoutLogic {

    /**
     * Null until the first getInstance call. The second null check inside the lock stops two
     * threads that arrive together from each creating an object.
     */
    public static AccountLogoutManager instance;

    public static AccountLogoutManager getInstance() {
        if (instance == null) {
            synchronized (AccountLogoutManager.class) {
                if (instance == null) {
                    instance = new AccountLogoutManager();
                }
            }
        }
        return instance;
    }

    /**
     * Both log events are written first, and the second carries the device and global ids. After
     * that the preferences are committed synchronously, and the user info, login state and both
     * cookie stores are cleared. The "user_login_logout" local broadcast is sent only after all of
     * that, so its receivers see the signed-out state. ZAccountHelper.onLogout runs last.
     */
    public static void clearUserData() {
        SlsClog.Companion.logEventToCategory("account/trace/trial/onLogout");
        SlsClog.Companion.logEventToCategory("event/userLogout/cleanData", new Pair[]{new Pair<>("ZEBRA_YFD_U", String.valueOf(GlobalIdProvider.deviceId)), new Pair<>("ZEBRA_F", String.valueOf(GlobalIdProvider.globalId))});
        LogoutListeners.getInstance().getClass();
        LibCommonConfigManager.getConfig().getBuglyHelperConfig().clearUserId();
        SlsClog.Companion.logEventToCategory("account/trace/trial/onClearAllUserData");
        // prepareEditor has to run before editor is used. clear followed by commit writes the
        // emptied preferences before the user manager is reset.
        PrefStores.userPrefs.prepareEditor();
        PrefStores.userPrefs.editor.clear();
        PrefStores.userPrefs.editor.commit();
        UserManager.getInstance().clearUserInfo();
        UserManager.getInstance().clearLoginState();
        CookieManagers.getStore().removeAll();
        // WebView cookie removal runs asynchronously and no callback is given here, so it may
        // still be in progress when this method returns.
        CookieManager.getInstance().removeAllCookies(null);
        Intent intent = new Intent("user_login_logout");
        LocalBroadcastManager.getInstance(AppContextUtils.getAppContext()).sendBroadcast(intent);
        ZAccountHelper.onLogout();
    }

    /**
     * User data is wiped on the calling thread before the MQTT reset and before the task is
     * scheduled.
     */
    public static void logoutWithDelay(@Nullable final YtkActivity ytkActivity, boolean resetMqtt) {
        clearUserData();
        if (resetMqtt) {
            MqttServiceApi.INSTANCE.getMqttStore().reset(true);
        }
        ActivityRunnable task = new ActivityRunnable(ytkActivity, 3);
        // The switch value sets the timing. For example, 500 posts the ActivityRunnable to the
        // main thread after that delay, while 0 or any negative value runs it at once on the
        // caller's thread.
        int delayTime = ConfigServiceApi.INSTANCE.getSwitchManager().getInt(0, "account.logout.delayTime");
        if (delayTime > 0) {
            Forest tree = Forest.INSTANCE;
            tree.tag("LogoutLogic");
            tree.log("delayTime is:" + delayTime);
            AppContextUtils.postOnMainDelayed(task, delayTime);
        } else {
            task.run();
        }
    }

    @Override
    public void attachDialog(@Nullable YtkActivity ytkActivity) {
        showDialogThen(ytkActivity, new DefaultLogoutTask(0));
    }

    @Override
    @MainThread
    public void hideDialog() {
        if (PushServiceHolder.INSTANCE.getPushService() != null) {
            PushServiceHolder.INSTANCE.getPushService().unregisterToken();
        }
        if (CurryPushServiceHolder.getCurryPushService() != null) {
            CurryPushServiceHolder.getCurryPushService().getPushManager();
        }
        clearUserData();
    }

    @Override
    public void setDialogCancelable(@Nullable YtkActivity ytkActivity, boolean resetMqtt) {
        showHostDialog(ytkActivity, resetMqtt, null);
    }

    @Override
    public void resetDialog() {
        boolean useLogoutLogicV2 = AccountServiceApi.INSTANCE.getUseLogoutLogicV2();
        LogFactory loggers = LogFactory.INSTANCE;
        if (useLogoutLogicV2) {
            SlsClog.Companion.logEventToCategory("account/trace/trial/onHandleTrialLogin");
            LogFactory.createBizTree(loggers, BizTag.Account, null, 6).log("handleTrialLogin");
            // Touches LogoutLogic2 so that its initialization runs.
            LogoutLogic2 logoutLogic = LogoutLogic2.INSTANCE;
            SlsClog.Companion.logEventToCategory("account/trace/trial/onClearAllUserData");
            PrefStores.userPrefs.prepareEditor();
            PrefStores.userPrefs.editor.clear();
            PrefStores.userPrefs.editor.commit();
            UserManager.getInstance().clearUserInfo();
            UserManager.getInstance().clearLoginState();
            return;
        }
        SlsClog.Companion.logEventToCategory("account/trace/trial/onHandleTrialLogin");
        LogFactory.getLogger(BizTag.Account).log("handleTrialLogin");
        SlsClog.Companion.logEventToCategory("account/trace/trial/onClearAllUserData");
        PrefStores.userPrefs.prepareEditor();
        PrefStores.userPrefs.editor.clear();
        PrefStores.userPrefs.editor.commit();
        UserManager.getInstance().clearUserInfo();
        UserManager.getInstance().clearLoginState();
    }

    @Override
    public void showHostDialog(@Nullable YtkActivity ytkActivity, boolean resetMqtt, ChangeHostDialog.Callback listener) {
        if (PushServiceHolder.INSTANCE.getPushService() != null) {
            PushServiceHolder.INSTANCE.getPushService().unregisterToken();
        }
        if (CurryPushServiceHolder.getCurryPushService() != null) {
            CurryPushServiceHolder.getCurryPushService().getPushManager();
        }
        AppContextUtils.postOnMain(new DialogCallback(ytkActivity, 0));
        SlsClog.Companion.logEventToCategory("account/trace/trial/onLogoutUser");
        LogoutApi.LogoutService service = LogoutApi.logoutService;
        // If logoutService was never set, Kotlin's UninitializedPropertyAccessException is thrown
        // and no request is sent. The throw null after it is never reached.
        if (service == null) {
            Intrinsics.throwUninitializedPropertyAccessException("logoutService");
            throw null;
        }
        Call call = service.logout();
        new ApiCall<>(call).enqueue(null, new ChangeHostCallback(this, ytkActivity, resetMqtt, listener));
    }

    @Override
    public void showDialogThen(@Nullable YtkActivity ytkActivity, Runnable runnable) {
        if (PushServiceHolder.INSTANCE.getPushService() != null) {
            PushServiceHolder.INSTANCE.getPushService().unregisterToken();
        }
        if (CurryPushServiceHolder.getCurryPushService() != null) {
            CurryPushServiceHolder.getCurryPushService().getPushManager();
        }
        AppContextUtils.postOnMain(new PostLogoutTask(this, 0, ytkActivity, runnable));
    }
}
