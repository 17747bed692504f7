/*
 * Groups four unrelated callbacks in one object with no fields of its own. onLoaded rebuilds the
 * push service client from the loaded host config. accept reports an acquired DRM session to the
 * dispatcher it is given, and b reads the app's own PackageInfo. onLoginPageInComplete logs each
 * login page result. The only state shared across calls is static: PushApi.pushInterface and the
 * AuthLoginHelper.authPageShown flag.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.cmic.gen.sdk.view.GenLoginPageInListener;
import com.vallenix.android.network.api.ServiceGenerator;
import com.vallenix.android.zebraenglish.authlogin.activity.AuthLoginHelper;
import com.vallenix.android.zebraenglish.push.api.PushApi;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.Consumer;

import kotlin.Pair;

import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.jvm.internal.Intrinsics;
public final class AuthLoginPageListener implements GenLoginPageInListener, Consumer, ConfigLoader.OnLoadedListener,
        io.sentry.android.core.util.a.a_2 {

    @Override
    public void onLoaded(String bizNo) {
        LazyValue<GsonConverterFactory> converterFactory = ServiceGenerator.gsonConverterFactory;
        HostConfigHolder hostConfig = PushApi.hostConfig;
        String baseUrl = "https://" + PushApi.hostConfig.getConfig().getHost("xyst");
        // Replaces the static PushApi.pushInterface on every config load, so code that reads it
        // afterwards reaches the host that the config now gives for this key.
        PushApi.pushInterface = (PushApi.PushInterface) ServiceCreator.create(baseUrl + "/example-notify-push/android/push/", null,
                PushApi.PushInterface.class);
    }

    @Override
    public void accept(Object dispatcher) {
        ((DrmSessionEventListener.EventDispatcher) dispatcher).drmSessionAcquired();
    }

    @Override
    public Object b(Context context) {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            // Flags 0 asks for no extra details. Any Throwable, such as a missing package, leaves
            // pi null, so callers of b must handle null.
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (Throwable e) {
            // null is returned when the package info can't be read
        }

        return pi;
    }

    @Override
    public void onLoginPageInComplete(String resultCode) {
        AuthLoginHelper.logger.log("toAuthPage pageInListener resultCode=" + resultCode + " authPageShown=" + AuthLoginHelper.authPageShown);
        // Intrinsics.areEqual tolerates a null resultCode. The event fires only for this code and
        // only while the flag is false, and setting the flag first stops repeats.
        if (Intrinsics.areEqual(resultCode, "200087") && !AuthLoginHelper.authPageShown) {
            AuthLoginHelper.authPageShown = true;
            // 登录页展示埋点
            FrogLogKt.trackUrlWithDefaultTime("/expose/LoginPage/enter", new Pair[]{new Pair<String, Integer>("is_number_success", 1)});
        }
    }
}
