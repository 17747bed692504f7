/*
 * Implements WebAppService by forwarding each call to app-wide singletons: AccountServiceApi for
 * login and profile, MathServiceApi for the coin animation, ConfigServiceApi switches for logging
 * and timeout settings, WebServiceApi for fragment helpers, WebAppPerformanceMonitorKt for
 * tracing, and PotterServiceHolder for the launcher. It holds no fields, so every value is read at
 * call time and nothing is cached.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.vallenix.android.zebraenglish.account.data.Profile;
import com.vallenix.android.zebraenglish.log.SlsClog;
import com.vallenix.android.zebraenglish.potter.PotterService;
import com.vallenix.android.zebraenglish.potter.api.ILauncherService;
import com.vallenix.android.zebraenglish.webapp.WebAppApi;
import com.vallenix.android.zebraenglish.webapp.WebAppPerformanceMonitorKt;
import com.vallenix.android.zebraenglish.webapp.fragment.WebAppFragment;
import com.vallenix.android.zebraenglish.webapp.projection.MirrorProjectionHandler;
import com.vallenix.android.zebramath.api.MathServiceApi;
import com.zebra.android.common.base.BaseFragment;
import com.zebra.biz.base.subject.BaseSubjectServiceApi;
import com.zebra.biz.home.HomeAutoServiceApi;
import com.zebra.service.account.AccountServiceApi;
import com.zebra.service.config.ConfigServiceApi;
import com.zebra.service.web.WebServiceApi;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebAppServiceImpl implements WebAppService {
    @Override
    public boolean isLoggedIn() {
        // Login state is read fresh from the account service on each call.
        return AccountServiceApi.INSTANCE.getUserLogic().isLogin();
    }

    @Override
    public void playCoinAnimation(@NotNull WebAppFragment fragment, int i, int i2, @NotNull Function0 onEnd) {
        cp1.f(onEnd, "onEnd");
        MathServiceApi api = MathServiceApi.INSTANCE;
        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
        cp1.e(parentFragmentManager, "getParentFragmentManager(...)");
        // The animation goes through the fragment's parent FragmentManager, and onEnd is passed on
        // unchanged.
        api.playAddCoinAnimation(i, i2, parentFragmentManager, onEnd);
    }

    @Override
    public boolean isJsBridgeLogEnabled() {
        // Here the key comes first and false second, while getInt below takes its number first and
        // its key second.
        return ConfigServiceApi.INSTANCE.getSwitchManager().getBoolean("and.webapp.jsbridge.log.enabled", false);
    }

    @Override
    @NotNull
    public ActivityResultListener createFragmentPayTMHelper(@NotNull BaseFragment fragment) {
        cp1.f(fragment, "fragment");
        // Both helper factories return whatever WebServiceApi builds for the fragment.
        return WebServiceApi.INSTANCE.createFragmentPayTMHelper(fragment);
    }

    @Override
    @NotNull
    public WebViewImageActionHelper createFragmentWebViewImageActionHelper(@NotNull BaseFragment fragment) {
        cp1.f(fragment, "fragment");
        return WebServiceApi.INSTANCE.createFragmentWebViewImageActionHelper(fragment);
    }

    @Override
    public void setProfile(@Nullable Profile profile) {
        AccountServiceApi api = AccountServiceApi.INSTANCE;
        // The profile is read back after it is set, so the logged id is whatever the user logic
        // now holds; a null profile or a null userId logs "0".
        api.getUserLogic().setProfile(profile);
        cx1<SlsClog> lazyInstance = SlsClog.lazyInstance;
        Profile currentProfile = api.getUserLogic().getProfile();
        Number userId = currentProfile != null ? currentProfile.getUserId() : null;
        String valueOf = String.valueOf((userId == null ? Integer.valueOf(0) : userId).intValue());
        Pair[] pairArr = new Pair[2];
        pairArr[0] = new Pair("profileUserId", valueOf);
        pairArr[1] = new Pair("from", "WebAppFragmentAbility.setProfile");
        // Each setProfile call emits one trace log with the id and a fixed from tag naming the
        // caller.
        SlsClog.INSTANCE.log("/traceProfileUserId/setProfile", pairArr);
    }

    @Override
    public long getJsTimeout() {
        // Arguments go number first, then key; the int result is widened to long.
        return ConfigServiceApi.INSTANCE.getSwitchManager().getInt(10000, "android.appconfig.webapp.jsTimeout");
    }

    @Override
    public void initRemarkHelper() {
        HomeAutoServiceApi.INSTANCE.getRemarkAddPointHelperExt();
        throw null;
    }

    @Override
    @NotNull
    public WebAppApi createWebAppApi(@NotNull WebAppFragment fragment) {
        // A new WebAppApi is built on every call and bound to the given fragment.
        return new WebAppApi(fragment);
    }

    @Override
    @NotNull
    public EncyclopediaCacheStorage getMathResourceCacheStorage() {
        return BaseSubjectServiceApi.INSTANCE.getMathResourceCacheStorage();
    }

    @Override
    public void traceEvent(@NotNull String path, @NotNull String sessionId, @Nullable String str, @NotNull Pair<String, ? extends Object>... args) {
        cp1.f(path, "path");
        cp1.f(sessionId, "sessionId");
        cp1.f(args, "args");
        // Arrays.copyOf hands the reporter a fresh array, so later changes to the caller's varargs
        // array do not reach it.
        WebAppPerformanceMonitorKt.reportEvent(path, sessionId, str, Arrays.copyOf(args, args.length));
    }

    @Override
    public void tracePerformance(@NotNull String path, long cost, @NotNull String sessionId, @Nullable String str, @NotNull Pair<String, ? extends Object>... args) {
        cp1.f(path, "path");
        cp1.f(sessionId, "sessionId");
        // args is copied as in traceEvent; cost is forwarded to reportCost unchanged.
        WebAppPerformanceMonitorKt.reportCost(path, cost, sessionId, str, Arrays.copyOf(args, args.length));
    }

    @Override
    @NotNull
    public MirrorProjectionHandler createMirrorProjectionHandler(@NotNull WebAppFragment fragment, @Nullable FrameLayout frameLayout) {
        cp1.f(fragment, "fragment");
        // frameLayout may be null and is passed to the handler as given.
        return new MirrorProjectionHandler(fragment, frameLayout);
    }

    @Override
    public int getJsLogLength() {
        // Same number-then-key order as getJsTimeout, here with 256.
        return ConfigServiceApi.INSTANCE.getSwitchManager().getInt(256, "and.webapp.jsbridge.log.length");
    }

    @Override
    public void runWhenLauncherConnected(@NotNull Function1<? super ILauncherService, f44> block) {
        cp1.f(block, "block");
        PotterService potterService = PotterServiceHolder.service;
        // When PotterServiceHolder.service is null, the block is dropped without being run or
        // queued.
        if (potterService != null) {
            potterService.runWhenLauncherConnected(block);
        }
    }

    @Override
    public void setFreeLessonTipsShown(int subject) {
        // The subject is passed through unchanged.
        WebServiceApi.INSTANCE.setFreeLessonTipsShown(subject);
    }
}
