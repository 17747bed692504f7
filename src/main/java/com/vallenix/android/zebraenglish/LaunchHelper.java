/*
 * Startup helpers: a logger source for launch events, a coroutine entry that runs post-privacy
 * initialisation on the main dispatcher, and a one-shot lazy-module initialiser. initLazyModule
 * uses the static flag so its body runs once; later calls only log and return. The body may enable
 * web-contents debugging, passes two actions to the privacy service's wait-for-agreement call, and
 * registers a main-looper message logger.
 */
package com.vallenix.android.zebraenglish;

import android.content.pm.PackageInfo;
import android.webkit.WebView;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallenix.android.zebraenglish.live.MessageLoggerHelper;
import com.vallenix.android.zebraenglish.util.StartUpUtils;
import com.bramenia.android.common.util.MainLooperLogger;
import com.zebra.android.common.util.DeviceUtils;
import com.zebra.lib.log.tags.BizTag;
import com.zebra.lib.log.tags.ContainerTag;
import com.zebra.service.privacy.PrivacyService;
import com.zebra.service.privacy.PrivacyServiceApi;
import com.zebra.service.webapp.WebAppServiceApi;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AppInfo;
import unnamed.LogFactory;
import unnamed.TreeLogger;

@StabilityInferred(parameters = 0)
public final class LaunchHelper {
    public static boolean lazyModuleInitialized;

    public static TreeLogger.LogTree launchLogger() {
        // Asks LogFactory for a tree on every call rather than caching one, so each log line below
        // makes its own request.
        return LogFactory.createBizTree(LogFactory.INSTANCE, BizTag.AppLaunch, ContainerTag.NativeContainer, 4);
    }

    @Nullable
    public static Object initAfterPrivacy(@NotNull Continuation<? super Unit> continuation) {
        // The immediate main dispatcher runs the block without re-dispatching when the caller is
        // already on the main thread; the result is either the suspended marker or mapped to Unit.
        Object result = BuildersKt.withContext(Dispatchers.getMain().getImmediate(),
                new AfterPrivacyInitBlock(null), continuation);
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result != singletons) {
            result = Unit.INSTANCE;
        }
        if (result == singletons) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static void initLazyModule() {
        launchLogger().info("initLazyModule enter");
        if (lazyModuleInitialized) {
            launchLogger().info("hasInitLazyModule true, skip");
        } else {
            launchLogger().info("initLazyModule running");
            // The flag is set before the remaining work, so a second call made while this body is
            // still running, or after it throws partway, also takes the skip branch.
            lazyModuleInitialized = true;
            launchLogger().info("lazyModule initialized");
            // Web debugging is only enabled outside the online environment
            if (StartUpUtils.debugEnabled.getValue() && DeviceUtils.getInstance().getEnvironment().isNotOnline()) {
                PackageInfo packageInfo = AppInfo.packageInfo;
                WebView.setWebContentsDebuggingEnabled(true);
                WebAppServiceApi.INSTANCE.getZebraX5Sdk().enableWebDebugging();
            }
            PrivacyService service = PrivacyServiceApi.INSTANCE;
            service.waitToPrivacyAgree(false, CheckNewestPrivacyVersionAction.INSTANCE);
            service.waitToPrivacyAgree(false, UploadActiveInfoAction.INSTANCE);
            MainLooperLogger.Companion.register(MessageLoggerHelper.INSTANCE);
            launchLogger().info("initLazyModule finish");
        }
    }
}
