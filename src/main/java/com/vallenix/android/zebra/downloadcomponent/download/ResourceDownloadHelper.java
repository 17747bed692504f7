/*
 * Holds two callbacks for resource downloads: a supplier of a HandlerResolver and a callback
 * taking a Float and a String. The primary constructor null-checks all three arguments but keeps
 * only the two callbacks. The no-argument constructor supplies the downloader service's static
 * proxy and the shared NoSingleCdnAwareWorkerFactory and NoSingleNoOpProgressCallback instances.
 */
package com.vallenix.android.zebra.downloadcomponent.download;

import com.zebra.service.download.DownloaderServiceApi;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import unnamed.DownloadHelper;
import kotlin.Unit;
import unnamed.HandlerResolver;
import unnamed.StorageProvider;

public final class ResourceDownloadHelper implements DownloadHelper {
    @NotNull
    public final Function0<HandlerResolver> getFileDownloadWorkerFactoryCallback;
    @NotNull
    public final Function2<Float, String, Unit> onGotDownloadSpeedCallback;

    public ResourceDownloadHelper(@NotNull StorageProvider resourceDownloaderStaticProxy,
            @NotNull Function0<? extends HandlerResolver> getFileDownloadWorkerFactoryCallback,
            @NotNull Function2<? super Float, ? super String, Unit> onGotDownloadSpeedCallback) {
        Intrinsics.checkNotNullParameter(resourceDownloaderStaticProxy, "resourceDownloaderStaticProxy");
        Intrinsics.checkNotNullParameter(getFileDownloadWorkerFactoryCallback, "getFileDownloadWorkerFactoryCallback");
        Intrinsics.checkNotNullParameter(onGotDownloadSpeedCallback, "onGotDownloadSpeedCallback");
        // The casts narrow the constructor's wildcard parameter types to the fields' exact types.
        this.getFileDownloadWorkerFactoryCallback = (Function0<HandlerResolver>) getFileDownloadWorkerFactoryCallback;
        this.onGotDownloadSpeedCallback = (Function2<Float, String, Unit>) onGotDownloadSpeedCallback;
        new ConcurrentHashMap<>();
    }

    public ResourceDownloadHelper() {
        this(DownloaderServiceApi.INSTANCE.createResourceDownloaderStaticProxy(), NoSingleCdnAwareWorkerFactory.INSTANCE,
                NoSingleNoOpProgressCallback.INSTANCE);
    }
}
