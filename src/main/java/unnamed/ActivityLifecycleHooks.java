/*
 * Ties an activity's lifecycle to app-wide side effects. onResume logs an active event with root
 * indicators for a logged-in user whenever the stored day differs from today. It also logs a
 * cold-start time when a start time is known and permission and privacy consent allow. onPause
 * flushes the key-value log store for activities registered for it, and onStart may cover the
 * activity with a splash screen. Activities implementing ActiveStatExempt skip the active-event
 * and flush logic, and onStart clears SplashState.shouldShowSplash after launching so later starts
 * skip the splash while it stays false.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.vallenix.android.zebraenglish.errorreport.ErrorLevel;
import com.vallenix.android.zebraenglish.errorreport.ErrorType;
import com.vallenix.android.zebraenglish.errorreport.Scene;
import com.vallenix.android.zebraenglish.frog.FrogUtils;
import com.vallenix.android.zebraenglish.frog.data.EventActive;
import com.vallenix.android.zebraenglish.frog.data.PerformanceFrogData;
import com.vallenix.android.zebraenglish.splash.SplashActivity;
import com.vallenix.android.zebraenglish.splash.data.Splash;
import com.vallenix.android.zebraenglish.splash.strategy.SplashImageStrategy;
import com.vallenix.android.zebraenglish.splash.strategy.VideoStrategy;
import com.zensazo.android.common.data.BaseData;
import com.zebra.android.common.base.YtkActivity;
import com.zebra.android.common.model.User;
import com.zebra.android.common.util.DeviceUtils;
import com.zebra.android.common.util.VendorUtils;
import com.zebra.biz.launch.LaunchServiceApi;
import com.zebra.service.account.AccountServiceApi;
import com.zebra.service.error.report.ErrorReportServiceApi;
import com.zebra.service.privacy.PrivacyServiceApi;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;

public final class ActivityLifecycleHooks extends AttachedActivityHelper {
    @Override
    public final void applyExitAnimation() {
        // The flag is read from the intent that started the activity; a missing intent means no
        // custom animation.
        Intent intent = this.getActivity().getIntent();
        if (intent != null && intent.getBooleanExtra("anim_up_down", false)) {
            // The next screen fades in while this one plays the activity_out_top_down animation.
            this.getActivity().overridePendingTransition(android.R.anim.fade_in, AnimRes.activity_out_top_down);
        }
    }

    @Override
    public final void onPause() {
        // Exempt activities neither trigger a flush here nor log an active event in onResume.
        if (!(this.getActivity() instanceof ActiveStatExempt)) {
            ActiveEventLogger logger = ActiveEventLogger.getInstance();
            ActiveEventLogger checkLogger = ActiveEventLogger.getInstance();
            YtkActivity ytkActivity = this.getActivity();
            // Only activity classes registered in flushOnPauseActivities flush the logger's
            // key-value store when they pause.
            boolean contains = checkLogger.flushOnPauseActivities.contains(ytkActivity.getClass());
            logger.getClass();
            if (contains) {
                ((FrogLogger) FrogManager.getInstance().getKeyValueStore()).flush();
            }
        }
    }

    @Override
    public final void onResume() {
        if (!(this.getActivity() instanceof ActiveStatExempt)) {
            User user = AccountServiceApi.INSTANCE.getUserLogic().getUser();
            // A missing user maps to id 0, which skips the active report entirely.
            int id = user != null ? user.getId() : 0;
            if (id != 0) {
                // The last-active day is kept per user, under a key built from the user id.
                String key = WebAppServiceInitializer.appendInt(id, "user.active");
                long lastActiveDay = SharedStorageHolder.storage.getLong(key);
                // report the user as active at most once a day
                if (DateHelper.currentDay() != lastActiveDay) {
                    ActiveEventLogger logger = ActiveEventLogger.getInstance();
                    String activityName = this.getActivity().getClass().getSimpleName();
                    Long globalId = GlobalIdProvider.globalId;

                    // Scans each PATH directory for an su binary, adding a trailing slash when
                    // absent so "/system/bin" is probed as "/system/bin/su". Any exception,
                    // including a null PATH failing the split, leaves the flag false.
                    boolean suFileExists;
                    try {
                        suFileExists = false;
                        for (String path : Arrays.asList(System.getenv("PATH").split(":"))) {
                            if (!path.endsWith("/")) {
                                path = path + "/";
                            }
                            IntParser.log("RootChecker", "check: " + path);
                            if (new File(path + "su").exists()) {
                                suFileExists = true;
                                break;
                            }
                        }
                    } catch (Throwable e) {
                        suFileExists = false;
                    }

                    boolean suApkExists;
                    try {
                        // A Superuser.apk in /system/app is the second indicator; errors count as
                        // absent.
                        suApkExists = new File("/system/app/Superuser.apk").exists();
                    } catch (Throwable e) {
                        suApkExists = false;
                    }

                    // Builds signed with test keys carry "test-keys" in Build.TAGS, the third
                    // indicator.
                    boolean testKeys = false;
                    String tags = Build.TAGS;
                    if (tags != null && tags.contains("test-keys")) {
                        testKeys = true;
                    }

                    // rootInfo stays null when no indicator fired; otherwise it lists all three,
                    // e.g. "su:true|apk:false|test-keys:false".
                    String rootInfo = !suFileExists && !suApkExists && !testKeys
                            ? null
                            : "su:" + suFileExists + "|apk:" + suApkExists + "|test-keys:" + testKeys;
                    logger.getClass();
                    // Blank names, such as the empty simple name of an anonymous activity class,
                    // are not logged, yet the day is still stored below.
                    if (CommonUtils.isNotBlank(activityName)) {
                        logger.log(new EventActive(activityName, globalId, rootInfo));
                    }

                    // Storing today's day stops further reports until the day changes; commit
                    // writes synchronously.
                    long today = DateHelper.currentDay();
                    ConfigStore storage = SharedStorageHolder.storage;
                    storage.prepareEditor();
                    SharedPreferences.Editor editor = storage.editor;
                    editor.putLong("user.active" + id, today);
                    editor.commit();
                }
            }
        }
        YtkActivity activity = this.getActivity();
        // A creation time of 0 or less means no cold start was recorded, so nothing is logged.
        long createTime = LaunchServiceApi.INSTANCE.getCreateTimeHelper().getCreateTime();
        // Logged only with READ_PHONE_STATE granted and privacy consent given; the duration is now
        // minus createTime, e.g. a creation 1,800 ms ago logs 1800.
        if (createTime > 0L && ContextCompat.checkSelfPermission(activity, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED
                && PrivacyServiceApi.INSTANCE.userPrivacyAgreed()) {
            FrogUtils.log(new PerformanceFrogData("ColdStart", Long.valueOf(System.currentTimeMillis() - createTime),
                    activity.getClass().getSimpleName()));
        }
    }

    @Override
    public final void onStart() {
        // The splash is skipped when the device suppresses it, on the shield channel, for
        // activities not marked SplashCapable, or once shouldShowSplash is false.
        if (!DeviceUtils.isSplashSuppressed() && !VendorUtils.getChannel().equals("shield")
                && this.getActivity() instanceof SplashCapable && SplashState.shouldShowSplash) {
            BaseData data = null;
            // Reads the cached splash list JSON from the splash_db store; absent data, or a parse
            // giving null, becomes an empty list.
            String string = CacheStore.open("splash_db", null).getString("splashList");
            List list;
            if (string != null) {
                list = JsonUtils.parseList(string, SplashState.splashListType);
            } else {
                list = null;
            }
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            Splash splash = null;
            // The first active entry in list order wins.
            for (Object item : list) {
                if (((Splash) item).isActive()) {
                    splash = (Splash) item;
                    break;
                }
            }
            // A non-empty list with no active entry is reported as invalid server data with the
            // whole list text attached; an empty list is not an error.
            if (!list.isEmpty() && splash == null) {
                String splashData = list.toString();
                ErrorReporter errorReporter = ErrorReportServiceApi.INSTANCE.getErrorReporter();
                Scene scene = Scene.SplashDataError;
                ErrorType type = ErrorType.InvalidServerData;
                ErrorLevel level = ErrorLevel.LEVEL_3;
                errorReporter.reportError(scene, type, level, new Pair<>("type", "noActiveSplashError"), new Pair<>("splashData", splashData));
            }
            if (splash != null) {
                SplashStrategy strategy;
                // Images and videos each have a strategy; any other kind gets none and is never
                // shown.
                if (splash.isImage()) {
                    strategy = SplashImageStrategy.INSTANCE;
                } else if (splash.isVideo()) {
                    strategy = VideoStrategy.INSTANCE;
                } else {
                    strategy = null;
                }
                if (strategy != null && strategy.canShow(splash)) {
                    data = splash;
                }
            }
            // With nothing to show the flag stays set, so a later start checks again.
            if (data == null) {
                return;
            }
            Activity activity = this.getActivity();
            Intent intent = new Intent(activity, SplashActivity.class);
            // The chosen splash travels to SplashActivity as JSON under the SplashActivity.splash
            // extra.
            intent.putExtra("SplashActivity.splash", data.writeJson());
            activity.startActivity(intent);
            // Zero animation resources make the splash appear without a transition.
            activity.overridePendingTransition(0, 0);
            // Cleared only after a launch, so failed checks do not use up the splash.
            SplashState.shouldShowSplash = false;
        }
    }

    /**
     * Holds the config store used for the per-user active-day bookkeeping, fetched once when the
     * class first loads.
     */
    public static final class SharedStorageHolder {
        public static final ConfigStore storage;
        static {
            LoggerManager.getInstance().getClass();
            storage = LoggerManager.getConfigStore();
        }
    }
}
