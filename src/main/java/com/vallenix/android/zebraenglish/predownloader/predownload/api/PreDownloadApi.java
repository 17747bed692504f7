/*
 * Provides two Retrofit calls, the pre-download resource list and a debug status query, through a
 * static service that is rebuilt whenever the host-change listener reports a change. The static
 * initializer builds the host config, attaches the rebuild callback and then registers it.
 */
package com.vallenix.android.zebraenglish.predownloader.predownload.api;

import com.vallenix.android.network.api.ServiceGenerator;
import com.vallenix.android.zebraenglish.predownloader.predownload.PreDownloadUri;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import unnamed.AppConstants;
import unnamed.NetworkTools;
import unnamed.ParcelFactory;
import unnamed.ServiceHost;

public final class PreDownloadApi {
    public static final ServiceHost httpConfig;

    /**
     * Assigned only inside the host-change callback, so the two static calls below depend on that
     * callback having run.
     */
    public static AppConfigService appConfigService;

    public interface AppConfigService {
        @GET("resources")
        Call<List<PreDownloadUri>> getPreDownload();

        /**
         * An absolute URL, so Retrofit ignores the base URL for this call.
         */
        @GET("http://debug-host.example/debug_work/pre")
        Call<String> debugPreDownloadWorkStatics(@Query("i") String workId);
    }

    static {
        AppConstants.Builder builder = new AppConstants.Builder();
        builder.useConanHost();
        ServiceHost serviceHost = builder.build();
        httpConfig = serviceHost;
        // Rebuild the service whenever the host configuration changes
        serviceHost.callback = new ParcelFactory.ParcelStringCallback() {
            @Override
            public void onServiceChanged(String str) {
                ServiceGenerator generator = ServiceGenerator.DefaultHolder.INSTANCE.getDefaultGenerator();
                // The base URL is https, then the host resolved from APP_CONFIG_HOST, then a fixed
                // path ending in a slash as Retrofit requires.
                appConfigService = generator.createRetrofit("https://" + httpConfig.getHostResolver().resolve(AppConstants.APP_CONFIG_HOST) + "/conan-growth-app-config/android/", null).create(AppConfigService.class);
            }
        };
        NetworkTools.getHostChangeListener().register(serviceHost);
    }

    public static Call<List<PreDownloadUri>> fetchPreDownloadList() {
        return appConfigService.getPreDownload();
    }

    public static Call<String> debugPreDownloadWorkStatus(String workId) {
        return appConfigService.debugPreDownloadWorkStatics(workId);
    }
}
