/*
 * Builds one Retrofit download service in a static initializer, on top of a lazily created OkHttp
 * client that RetrofitClient shares, and hands each request to callers wrapped in an ApiCall.
 * Callers give a Range header value and an absolute URL. The static block runs when the class
 * initializes, before buildDownloadCall can run, so downloadService is set by the time a call is
 * built.
 */
package com.zensazo.android.common.download.api;

import com.zensazo.android.common.network.api.BaseApi;
import com.zensazo.android.common.network.data.ApiCall;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

import unnamed.RetrofitClient;
import unnamed.ServerConfig;

public class DownloadApi implements BaseApi {
    /**
     * Set once by the static block and reused by every download call.
     */
    private static DownloadService downloadService;

    static {
        RetrofitClient retrofitClient = new RetrofitClient();
        // The shared OkHttp client is built lazily on first use
        if (RetrofitClient.sharedClient == null) {
            RetrofitClient.sharedClient = RetrofitClient.newClientBuilder().build();
        }
        retrofitClient.client = RetrofitClient.sharedClient;
        String unusedUrl = getUnusedUrl();
        GsonConverterFactory factory = GsonConverterFactory.create();
        // The Gson converter is registered, but download returns ResponseBody, which Retrofit's
        // built-in converters handle first, so the bytes come back unparsed.
        downloadService = new Retrofit.Builder().client(retrofitClient.client).addCallAdapterFactory(RetrofitClient.callAdapterFactory).baseUrl(unusedUrl)
                .addConverterFactory(factory).build().create(DownloadService.class);
    }

    /**
     * range becomes the HTTP Range header, for example "bytes=1024-" to resume after the first
     * 1024 bytes; the returned ApiCall is not yet executed.
     */
    public static ApiCall<ResponseBody> buildDownloadCall(String range, String url) {
        return new ApiCall<>(downloadService.download(range, url));
    }

    // Retrofit requires a base URL; downloads pass the full URL through @Url
    private static String getUnusedUrl() {
        int mode = ServerConfig.mode;
        return "https://localhost";
    }

    public interface DownloadService {
        @GET
        Call<ResponseBody> download(@Header("Range") String range, @Url String url);
    }
}
