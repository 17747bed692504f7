/*
 * Exposes one Retrofit call that sends an id as query parameter i and returns the body as a
 * String. The static block builds serviceConfig with defaults, attaches a host-change callback and
 * registers serviceConfig with NetworkTools. appConfigService is assigned only in that callback,
 * so preDownloadStatics relies on a host change having been reported before it is called.
 */
package com.vallenix.android.zebraenglish.episode.api;

import com.vallenix.android.network.api.ServiceGenerator;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import unnamed.AppConstants;
import unnamed.NetworkTools;
import unnamed.ParcelFactory;
import unnamed.ServiceHost;

public final class PreStaticApi {
    public static final ServiceHost serviceConfig;
    public static AppConfigService appConfigService;

    public interface AppConfigService {
        @GET("http://abc.example/debug/pre")
        Call<String> debugPreDownloadStatics(@Query("i") String id);
    }

    public static Call<String> preDownloadStatics(String i) {
        return appConfigService.debugPreDownloadStatics(i);
    }

    static {
        AppConstants.Builder builder = new AppConstants.Builder();
        builder.withDefaults();
        serviceConfig = builder.build();
        // Recreate the service whenever the host changes
        serviceConfig.onHostChangedListener = new ParcelFactory.ParcelStringCallback() {
            @Override
            public void onHostChanged(String responseBody) {
                ServiceGenerator generator = ServiceGenerator.Companion.getInstance();
                String baseUrl = "https://" + PreStaticApi.serviceConfig.getHosts().get(AppConstants.APP_CONFIG_HOST_KEY)
                        + "/conan-growth-app-config/android/";
                appConfigService = ServiceGenerator.createService(generator, AppConfigService.class, baseUrl);
            }
        };
        NetworkTools.getHostChangeListener().register(serviceConfig);
    }
}
