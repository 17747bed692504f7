/*
 * Supplies the ZBEasyDownloaderWrapper base class with a ContentSwitcher delegate that the
 * downloader factory from DownloaderServiceApi builds once. The delegate takes its directory
 * provider, worker factory and error handler from a ZBEasyNotDownLoaderNotUnzipWrapper, its
 * before-start hook from this object, and its resource helper proxy from the global config.
 */
package com.vallenix.android.zebraenglish.predownloader.predownload;

import com.zebra.android.service.zebraPreDownloader.ZebraPreDownloaderConfigManager;
import com.zebra.service.download.DownloaderServiceApi;

import org.jetbrains.annotations.NotNull;

import unnamed.ContentSwitcher;
import unnamed.DownloadOptions;
import unnamed.ResourceHelperStaticProxy;
import kotlin.jvm.internal.Intrinsics;

public final class PreDownloadWrapper extends ZBEasyDownloaderWrapper {
    @NotNull
    public final ContentSwitcher downloader2;

    public PreDownloadWrapper(int i) {
        super(new ZBEasyNotDownLoaderNotUnzipWrapper().normalResourceDirProvider);
        // A second instance, separate from the one whose provider went to the base constructor;
        // the delegate is built from this one's members.
        ZBEasyNotDownLoaderNotUnzipWrapper wrapper = new ZBEasyNotDownLoaderNotUnzipWrapper();
        Intrinsics.checkNotNullParameter(wrapper.normalResourceDirProvider, "normalResourceDirResolver");
        ResourceHelperStaticProxy resourceHelperStaticProxy = ZebraPreDownloaderConfigManager.getConfig().getResourceHelperStaticProxy();
        DownloadOptions downloadOptions = new DownloadOptions();
        this.downloader2 = DownloaderServiceApi.INSTANCE.createZBEasyDownloaderFactory().createDownloader(wrapper.normalResourceDirProvider, getOnBeforeStartCallback(), wrapper.workerFactoryProvider, wrapper.onSingleFileError, resourceHelperStaticProxy, downloadOptions, DownloaderServiceApi.INSTANCE.createResourceDownloaderStaticProxy());
    }

    @Override
    @NotNull
    public ContentSwitcher getDelegate() {
        return this.downloader2;
    }
}
