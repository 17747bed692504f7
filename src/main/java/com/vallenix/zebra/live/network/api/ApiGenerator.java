package com.vallenix.zebra.live.network.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import unnamed.AppCookieManager;

/**
 * Makes the Retrofit of the live rooms' App API for a host. Answers reach their callbacks on the
 * main thread, as Retrofit does on Android, since the rooms show them at once; requests carry the
 * app's session cookies, as the app's other API clients do.
 */
public final class ApiGenerator {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .cookieJar(new JavaNetCookieJar(AppCookieManager.getInstance()))
            .build();

    private ApiGenerator() {
    }

    public static Retrofit customRetrofit(String host) {
        return new Retrofit.Builder()
                .baseUrl(host.endsWith("/") ? host : host + "/")
                .client(CLIENT)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
    }
}
