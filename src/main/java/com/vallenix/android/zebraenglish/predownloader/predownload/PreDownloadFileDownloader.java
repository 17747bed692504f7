/*
 * Extends the easy downloader so that the tasks and per-URL callbacks it creates report to a
 * PreDownloadManager. Both overrides read the manager's pendingUris list: getFileDownloadTask
 * copies its URLs into a plain list for the downloader service, and mapForUrls pairs each URL with
 * a PreDownloadUriCallback. Because that list is copy-on-write, each loop walks a snapshot and is
 * not disturbed by entries added meanwhile.
 */
package com.vallenix.android.zebraenglish.predownloader.predownload;

import com.vallenix.android.zebra.downloadcomponent.downloader.impl.ZBEasyDownloaderImpl;
import com.zebra.service.download.DownloaderServiceApi;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.DownloadFileInfo;
import unnamed.DownloadOptions;
import unnamed.HandlerResolver;
import unnamed.PreDownloadTaskCallback;
import unnamed.PreDownloadUriCallback;
import unnamed.ResourceHelperStaticProxy;
import unnamed.StorageProvider;
import unnamed.Startable;

public final class PreDownloadFileDownloader extends ZBEasyDownloaderImpl {
    /**
     * Owner of the pending URL list; it is also passed into each callback this class creates.
     */
    public final PreDownloadManager manager;

    public PreDownloadFileDownloader(PreDownloadManager preDownloadManager, Function0<? extends File> normalResourceDirResolver, Function0<Unit> onBeforeStartCallback, Function0<? extends HandlerResolver> getFileDownloadWorkerFactoryCallback, Function1<? super String, Unit> onSingleFileErrorButIgnoreCallback, ResourceHelperStaticProxy resourceHelperStaticProxy, DownloadOptions downloadOptions, StorageProvider sdkHelper) {
        // Forwards the arguments unchanged, adding two fixed flags, true then false, whose meaning
        // the base class defines.
        super(normalResourceDirResolver, onBeforeStartCallback, getFileDownloadWorkerFactoryCallback, onSingleFileErrorButIgnoreCallback, true, false, resourceHelperStaticProxy, downloadOptions, sdkHelper);
        this.manager = preDownloadManager;
    }

    @Override
    @NotNull
    public Startable getFileDownloadTask(@NotNull HashMap needDownloadMap, @NotNull Function0 uiOnSuccessCallback, @Nullable Function1 onFailureCallback, @Nullable Function1 onProgressCallback, @Nullable Function1 onTotalSizeCallback, boolean getSizeByServerInTask, long totalSize, @Nullable Function1 onResultCallback, int count, @Nullable DownloadFileInfo downloadFileInfo) {
        // Only these two arguments are null-checked; a null here fails at once with the parameter
        // name.
        Intrinsics.checkNotNullParameter(needDownloadMap, "needDownloadMap");
        Intrinsics.checkNotNullParameter(uiOnSuccessCallback, "uiOnSuccessCallback");
        PreDownloadManager preDownloadManager = this.manager;
        // Completion goes through this callback, which holds the manager, this downloader and
        // uiOnSuccessCallback.
        PreDownloadTaskCallback taskCallback = new PreDownloadTaskCallback(preDownloadManager, this, uiOnSuccessCallback);
        CopyOnWriteArrayList copyOnWriteArrayList = preDownloadManager.pendingUris;
        // Presized to the pending count; the loop keeps list order and duplicates, so three
        // pending entries give a three-URL list.
        ArrayList arrayList = new ArrayList(copyOnWriteArrayList.size());
        Iterator it2 = copyOnWriteArrayList.iterator();
        while (it2.hasNext()) {
            arrayList.add(((PreDownloadUri) it2.next()).getUrl());
        }
        DownloaderServiceApi downloaderServiceApi = DownloaderServiceApi.INSTANCE;
        // The downloader service builds the task with a CDN-aware worker factory and the default
        // Android logger, and also receives the pending URL list, onTotalSizeCallback and a fixed
        // false flag.
        return downloaderServiceApi.createIFileDownloadTask(needDownloadMap, taskCallback, downloaderServiceApi.createFileDownloadWorkerWithCdnAwareFactory(), downloaderServiceApi.createDefaultAndroidLogger(), onTotalSizeCallback, false, arrayList, downloadFileInfo);
    }

    @Override
    @NotNull
    public Map mapForUrls(@NotNull ArrayList urls) {
        PreDownloadManager preDownloadManager = this.manager;
        CopyOnWriteArrayList copyOnWriteArrayList = preDownloadManager.pendingUris;
        ArrayList arrayList2 = new ArrayList(copyOnWriteArrayList.size());
        Iterator it2 = copyOnWriteArrayList.iterator();
        while (it2.hasNext()) {
            PreDownloadUri preDownloadUri = (PreDownloadUri) it2.next();
            // Each pending entry gets its own callback bound to the manager, that entry and this
            // downloader.
            PreDownloadUriCallback uriCallback = new PreDownloadUriCallback(preDownloadManager, preDownloadUri, this);
            String url = preDownloadUri.getUrl();
            arrayList2.add(new Pair(url, uriCallback));
        }
        // toMap lets a later pair overwrite an earlier one, so if two entries share a URL only the
        // second entry's callback survives; no pending entries yields an empty map.
        return MapsKt.toMap(arrayList2);
    }
}
