package com.vallenix.android.zebraenglish.share;

import com.vallenix.android.network.api.ServiceGenerator;
import com.vallenix.android.zebraenglish.data.UrlInfo;
import com.vallenix.android.zebraenglish.share.data.ShareInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import unnamed.HostConfigs;
import unnamed.NetworkTools;
import unnamed.ParcelFactory;
import unnamed.ServiceHost;

public final class ShareApi {

    public static final ServiceHost httpConfig;

    static {
        HostConfigs.Builder builder = new HostConfigs.Builder();
        builder.withDefaults();
        httpConfig = builder.build();

        // Recreate both services whenever the host changes
        httpConfig.callback = new ParcelFactory.ParcelStringCallback() {
            @Override
            public final void onResult(String host) {
                ServiceGenerator serviceGenerator = ServiceGenerator.DefaultHolder.getDefaultGenerator();
                String shareBaseUrl = "https://" + httpConfig.getResolver().resolve(HostConfigs.HOST_KEY);
                shareService = ServiceGenerator.createService(serviceGenerator, ShareService.class,
                        shareBaseUrl);

                ServiceGenerator tinyUrlServiceGenerator = ServiceGenerator.DefaultHolder.getDefaultGenerator();
                String tinyUrlBaseUrl = "https://" + httpConfig.getResolver().resolve(HostConfigs.HOST_KEY)
                        + "/conan-tinyurl/android/";
                tinyUrlService = ServiceGenerator.createService(tinyUrlServiceGenerator,
                        TinyUrlService.class, tinyUrlBaseUrl);
            }
        };

        NetworkTools.getInstance().register(httpConfig);
    }

    /**
     * Neither field has an initializer, so Java's textual-order static initialization does not
     * reset a value the callback may have set during the static block.
     */
    public static ShareService shareService;

    public static TinyUrlService tinyUrlService;

    public interface ShareService {
        @GET
        Call<ShareInfo> getShareInfo(@Url String url);
    }

    public interface TinyUrlService {
        @POST("long2short")
        Call<UrlInfo> postLongUrl2Short(@Body UrlInfo urlInfo);
    }
}
