/*
 * Pairs small string, map and layout helpers with onHostChanged, which rebuilds the shared web-app
 * service.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;


import com.vallenix.android.network.api.ServiceGenerator;
import com.vallenix.android.zebraenglish.webapp.api.WebAppServerApi;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import retrofit2.converter.gson.GsonConverterFactory;

public final class WebAppServiceInitializer implements ParcelFactory.ParcelStringCallback {
    public static String appendInt(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * E.g. concatInterleaved(1, "a", 2, "b", "c") returns "a1b2c".
     */
    public static String concatInterleaved(int v1, String s1, int v2, String s2, String s3) {
        return new StringBuilder(s1).append(v1).append(s2).append(v2).append(s3).toString();
    }

    public static String concatLong(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String appendExceptionMessage(Exception e, StringBuilder builder) {
        // A null message is appended as the text "null".
        builder.append(e.getMessage());
        return builder.toString();
    }

    public static void putIntPair(int v1, HashMap map, String key1, int v2, String key2) {
        // Values are boxed as Integer; if key1 equals key2, v2 overwrites v1.
        map.put(key1, v1);
        map.put(key2, v2);
    }

    public static void applyLayoutParams(View view, int width, int height, Function1 configure) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        // configure runs before setLayoutParams, so the view receives the params already adjusted.
        configure.invoke(lp);
        view.setLayoutParams(lp);
    }

    @Override
    public void onHostChanged(String value) {
        ServerHostProvider hostProvider = WebAppServerApi.webAppRetrofit;

        final String baseUrl;
        // The host is resolved fresh on each call from AppConstants.webAppServer and prefixed with
        // the https scheme.
        baseUrl = "https://" + WebAppServerApi.webAppRetrofit.getResolver().resolveHost(AppConstants.webAppServer);

        // The result of ServiceFactory.create replaces the static WebAppServerApi.webAppService,
        // so later calls through that field use the new base URL.
        WebAppServerApi.webAppService = ServiceFactory.create(baseUrl + "/conan-web-app/android/web-app/", null, WebAppServerApi.WebAppService.class);
    }
}
