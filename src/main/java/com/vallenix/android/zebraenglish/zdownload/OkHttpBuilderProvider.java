/*
 * Supplies the OkHttp client builder for downloads by returning the one held by the downloader
 * service's download ability, adding no configuration of its own.
 */
package com.vallenix.android.zebraenglish.zdownload;

import com.zebra.service.download.DownloaderServiceApi;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

import unnamed.OkHttpBuilderFactory;

public final class OkHttpBuilderProvider implements OkHttpBuilderFactory {
    @Override
    @NotNull
    public final OkHttpClient.Builder getBuilder() {
        return DownloaderServiceApi.INSTANCE.getZDownloadAbility().getOkHttpClientBuilder();
    }
}
