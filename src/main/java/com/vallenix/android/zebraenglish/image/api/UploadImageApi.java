/*
 * Builds a Retrofit service for multipart image uploads and rebuilds it whenever the host
 * configuration changes. The static block creates a ServiceHost from default AppConstants
 * settings, gives it a callback that assembles an OkHttpClient and a service bound to the
 * "gallery" domain, and registers the host with the host-change listener. uploadService is
 * assigned only inside that callback, so uploadImageFile depends on the callback having run at
 * least once before it is called.
 */
package com.vallenix.android.zebraenglish.image.api;

import com.vallenix.android.network.api.ServiceGenerator;
import com.vallenix.android.network.api.okhttp.GlobalOkHttpManager;
import com.vallenix.android.network.data.ApiCall;
import com.vallenix.android.network.util.MediaTypeUtils;
import com.vallenix.android.zebraenglish.image.data.ImageMeta;
import com.zebra.android.lib.net.NetConfigManager;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.JavaNetCookieJar;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import unnamed.AppCookieManager;
import unnamed.NetGlobals;
import unnamed.NetworkTools;
import unnamed.ParcelFactory;
import unnamed.AppConstants;
import unnamed.ServiceHost;

public final class UploadImageApi {
    public static final ServiceHost apiConfig;

    public static UploadImageService uploadService;

    static {
        AppConstants.Builder configBuilder = new AppConstants.Builder();
        configBuilder.applyDefaults();
        apiConfig = configBuilder.build();
        // Rebuilds the upload service whenever the host configuration changes
        apiConfig.callback = new ParcelFactory.ParcelStringCallback() {
            @Override
            public final void onResult(String str) {
                final long connectTimeout = 3L;
                final long ioTimeout = 10L;
                Object converterFactory = ServiceGenerator.gsonConverterFactory;
                OkHttpClient clientHolder = GlobalOkHttpManager.getDefaultClient();
                OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
                GlobalOkHttpManager.addInterceptors(builder);
                // All three timeouts use this unit, so connecting may take up to 3 minutes and
                // each read or write up to 10 minutes.
                final TimeUnit unit = TimeUnit.MINUTES;

                // Cookies are read and stored through the AppCookieManager instance, and the DNS
                // resolver is taken from NetConfigManager's DNS config.
                builder.connectTimeout(connectTimeout, unit).readTimeout(ioTimeout, unit).writeTimeout(ioTimeout, unit)
                        .cookieJar(new JavaNetCookieJar(AppCookieManager.getInstance()));
                NetGlobals.getInstance();
                builder.dns(NetConfigManager.getInstance().getDnsConfig().getDns());
                final OkHttpClient client = builder.build();

                ServiceGenerator generator = new ServiceGenerator(client);

                String baseUrl = "https://" + apiConfig.getHost().getDomain("gallery");
                uploadService = ServiceGenerator.createService(generator,
                        UploadImageService.class, baseUrl + "/android/");
            }
        };
        NetworkTools.getHostChangeListener().addListener(apiConfig);
    }

    public interface UploadImageService {
        @POST("ape/images")
        @Multipart
        Call<ImageMeta> uploadImage(@Part MultipartBody.Part file);
    }

    public static ApiCall<ImageMeta> uploadImageFile(File file) {
        // The file is sent as a form part named "image", typed with FILE_MEDIA_TYPE and labelled
        // with the file's own name. The Retrofit Call is returned wrapped in an ApiCall.
        RequestBody requestBody = RequestBody.create(MediaTypeUtils.FILE_MEDIA_TYPE, file);

        return new ApiCall<>(uploadService.uploadImage(
                MultipartBody.Part.createFormData("image", file.getName(), requestBody)));
    }
}
