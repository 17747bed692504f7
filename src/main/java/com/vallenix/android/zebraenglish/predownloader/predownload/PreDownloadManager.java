/*
 * Implements ContentSwitcher by forwarding each of its four overridden methods to a
 * PreDownloadFileDownloader that it builds in its constructor and passes itself to. Its
 * dependencies come from a fresh ZbPreDownloader (directory provider, before-start hook, worker
 * factory, single-file error handler), the global pre-downloader config (resource helper proxy)
 * and DownloaderServiceApi (storage proxy). The manager owns pendingUris, and the downloader reads
 * it when building tasks and per-URL callbacks.
 */
package com.vallenix.android.zebraenglish.predownloader.predownload;

import com.zebra.android.service.zebraPreDownloader.ZebraPreDownloaderConfigManager;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ContentSwitcher;
import unnamed.DownloadFileInfo;
import unnamed.DownloadInterceptor;
import unnamed.DownloadMethodMarker;
import unnamed.DownloadOptions;
import unnamed.ResourceHelperStaticProxy;
import unnamed.ResourcePreloadRequest;
import com.zebra.service.download.DownloaderServiceApi;

import kotlin.jvm.internal.Intrinsics;

public final class PreDownloadManager implements ContentSwitcher {
    @NotNull
    public Function0<File> resourceDirProvider;
    public long delayMillis;

    @NotNull
    public final ArrayList<DownloadInterceptor> callbacks;

    /**
     * Copy-on-write list of URLs to pre-download; readers iterate a snapshot, so the downloader
     * can walk it while other threads change it.
     */
    @NotNull
    public final CopyOnWriteArrayList<PreDownloadUri> pendingUris;

    @NotNull
    public final PreDownloadFileDownloader fileDownloader;

    public PreDownloadManager() {
        this(null);
    }

    public PreDownloadManager(Object o) {
        ZbPreDownloader preDownloader = new ZbPreDownloader();
        Function0<File> normalResourceDirResolver = preDownloader.normalResourceDirProvider;
        // Fails at once, naming normalResourceDirResolver, if the pre-downloader supplies no
        // directory provider.
        Intrinsics.checkNotNullParameter(normalResourceDirResolver, "normalResourceDirResolver");
        this.callbacks = new ArrayList<>();
        // Both lists are created before the downloader below receives this, so the manager it
        // holds already has them.
        this.pendingUris = new CopyOnWriteArrayList<>();
        Function0<kotlin.Unit> onBeforeStartCallback = preDownloader.getOnBeforeStartCallback();
        ResourceHelperStaticProxy resourceHelperStaticProxy = ZebraPreDownloaderConfigManager.getConfig().getResourceHelperStaticProxy();
        // A new options object per manager, left at its defaults.
        DownloadOptions downloadOptions = new DownloadOptions();
        this.fileDownloader = new PreDownloadFileDownloader(this, normalResourceDirResolver, onBeforeStartCallback, preDownloader.workerFactoryProvider, preDownloader.onSingleFileError, resourceHelperStaticProxy, downloadOptions, DownloaderServiceApi.INSTANCE.createResourceDownloaderStaticProxy());
    }

    /**
     * The three methods from here on only delegate, so visibility and state are tracked by the
     * downloader, not by the manager.
     */
    @Override
    public boolean isVisible() {
        return this.fileDownloader.isVisible();
    }

    @Override
    public void applyState(@NotNull ResourcePreloadRequest resourcePreloadRequest) {
        this.fileDownloader.applyState(resourcePreloadRequest);
    }

    @Override
    public void hide() {
        this.fileDownloader.hide();
    }

    @Override
    @DownloadMethodMarker
    public void showContent(@NotNull ArrayList flatResourceUrls, @Nullable ArrayList fallbackUrls, @NotNull Function0 uiOnSuccessCallback, @Nullable Function1 onFailure, @Nullable Function1 onProgress, boolean cacheEnabled, @Nullable Function1 onBeforeStart, @Nullable Function1 onCancel, boolean streaming, long streamingFileThreshold, @Nullable Function1 onSuccess, @Nullable Function1 onError, int retries, @Nullable DownloadFileInfo downloadFileInfo) {
        // Only these two are null-checked here; the others may be null and reach the downloader as
        // given.
        Intrinsics.checkNotNullParameter(flatResourceUrls, "flatResourceUrls");
        Intrinsics.checkNotNullParameter(uiOnSuccessCallback, "uiOnSuccessCallback");
        // All arguments, including onSuccess, onError and retries, are passed on to the downloader.
        this.fileDownloader.showContent(flatResourceUrls, fallbackUrls, uiOnSuccessCallback, onFailure, onProgress, cacheEnabled, onBeforeStart, onCancel, streaming, streamingFileThreshold, onSuccess, onError, retries, downloadFileInfo);
    }
}
