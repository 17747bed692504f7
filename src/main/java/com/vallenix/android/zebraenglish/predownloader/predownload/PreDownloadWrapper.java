package com.vallenix.android.zebraenglish.predownloader.predownload;

import com.zebra.android.service.zebraPreDownloader.ZebraPreDownloaderConfigManager;
import com.zebra.service.download.DownloaderServiceApi;

import org.jetbrains.annotations.NotNull;

import unnamed.ContentSwitcher;
import unnamed.DownloadOptions;
import unnamed.ResourceHelperStaticProxy;
import unnamed.WebCookieDownloadHelper;
import unnamed.cp1;

public final class PreDownloadWrapper extends ZBEasyDownloaderWrapper {
    @NotNull
    public final ContentSwitcher downloader2;

    public PreDownloadWrapper(int i) {
        super(ZBEasyNotDownLoaderNotUnzipWrapper$1.INSTANCE);
        ZBEasyNotDownLoaderNotUnzipWrapper$1 zBEasyNotDownLoaderNotUnzipWrapper$1 = ZBEasyNotDownLoaderNotUnzipWrapper$1.INSTANCE;
        cp1.f(zBEasyNotDownLoaderNotUnzipWrapper$1, "normalResourceDirResolver");
        ZBEasyNotDownLoaderNotUnzipWrapper$delegate$1 zBEasyNotDownLoaderNotUnzipWrapper$delegate$1 = ZBEasyNotDownLoaderNotUnzipWrapper$delegate$1.INSTANCE;
        ZBEasyNotDownLoaderNotUnzipWrapper$delegate$2 zBEasyNotDownLoaderNotUnzipWrapper$delegate$2 = ZBEasyNotDownLoaderNotUnzipWrapper$delegate$2.INSTANCE;
        // The proxy is read once, here, so later changes to the predownloader config do not reach
        // this downloader.
        ResourceHelperStaticProxy resourceHelperStaticProxy = ZebraPreDownloaderConfigManager.getConfig().getResourceHelperStaticProxy();
        DownloadOptions downloadOptions = new DownloadOptions();
        // The before-start callback gets this before the constructor returns, so downloader2 is
        // still null if it runs during createDownloader.
        this.downloader2 = DownloaderServiceApi.INSTANCE.createZBEasyDownloaderFactory().createDownloader(zBEasyNotDownLoaderNotUnzipWrapper$1, new ZBEasyDownloaderWrapper$getOnBeforeStartCallback$1( this), zBEasyNotDownLoaderNotUnzipWrapper$delegate$1, zBEasyNotDownLoaderNotUnzipWrapper$delegate$2, resourceHelperStaticProxy, downloadOptions, new WebCookieDownloadHelper(13));
    }

    @Override
    @NotNull
    public ContentSwitcher getDownloader() {
        // Callers of getDownloader get the downloader built in the constructor.
        return this.downloader2;
    }
}
