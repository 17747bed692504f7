/*
 * Builds downloads on the shared download ability from DownloaderServiceApi. buildHeaders and
 * buildInterceptors merge the ability's global entries, an optional extra entry and caller entries
 * into a new list. createDownloadTask and zebraDownloadMulti pass those lists, with the extra
 * included, into single or multi-file tasks that start immediately.
 */
package com.vallenix.android.zebraenglish.zdownload;

import com.zebra.android.downloader.ZDownloadKt;
import com.zebra.android.downloader.core.DownloadConfig;
import com.zebra.android.downloader.core.DownloadTask;
import com.zebra.android.downloader.core.MultiDownloadTask;
import com.zebra.service.download.DownloaderServiceApi;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Collections;
import java.util.Objects;

import kotlinx.coroutines.GlobalScope;

import unnamed.DownloadStartMode;
import unnamed.DownloadRequest;
import unnamed.DownloadTaskDeduplicator;

public final class ZDownloadWrapperKt {
    /**
     * Order is fixed: global interceptors first, then the extra one if includeExtra is set, then
     * the caller's, and a null caller list adds nothing. Example: two globals, the extra and one
     * caller interceptor give a four-element list.
     */
    public static final List buildInterceptors(List iZDownloadInterceptors, boolean includeExtra) {
        List listBuilder = new ArrayList();
        listBuilder.addAll((Collection) DownloaderServiceApi.INSTANCE.getZDownloadAbility().getInterceptors());
        if (includeExtra) {
            listBuilder.add(DownloaderServiceApi.INSTANCE.getZDownloadAbility().getExtraInterceptor());
        }
        listBuilder.addAll((Collection) (iZDownloadInterceptors == null ? Collections.emptyList() : iZDownloadInterceptors));
        return listBuilder;
    }

    /**
     * Uses the same merge as buildInterceptors, applied to headers: global headers, then the extra
     * header when z is true, then list, with null treated as empty.
     */
    public static final List buildHeaders(List list, boolean z) {
        List listBuilder = new ArrayList();
        listBuilder.addAll((Collection) DownloaderServiceApi.INSTANCE.getZDownloadAbility().getHeaders());
        if (z) {
            listBuilder.add(DownloaderServiceApi.INSTANCE.getZDownloadAbility().getExtraHeader());
        }
        listBuilder.addAll((Collection) (list == null ? Collections.emptyList() : list));
        return listBuilder;
    }

    public static DownloadTask createDownloadTask(GlobalScope global, String str, File file, DownloadConfig config) {
        DownloadStartMode.Immediately start = DownloadStartMode.Immediately.INSTANCE;
        List headers2 = buildHeaders(null, true);
        List interceptors = buildInterceptors(null, true);
        String saveName = file.getName();
        String saveDir = file.getParent();
        // A file with no parent directory, such as new File("a.zip"), makes getParent return null
        // and fails here with a NullPointerException.
        Objects.requireNonNull(saveDir);
        DownloadTask downloadTask = DownloadTaskDeduplicator.deduplicate(new DownloadTask(global, new DownloadRequest(str, saveName, saveDir), config, headers2, interceptors));

        // The start mode is set to Immediately above, so the task returned by deduplicate is
        // started before being returned.
        if (start.equals(DownloadStartMode.Immediately.INSTANCE)) {
            downloadTask.start();
        }
        return downloadTask;
    }

    public static MultiDownloadTask zebraDownloadMulti(GlobalScope scope, ArrayList list) {
        ZebraDownloadMultiFileName saveName = ZebraDownloadMultiFileName.INSTANCE;
        ZebraDownloadMultiPath savePath = ZebraDownloadMultiPath.INSTANCE;
        DownloadStartMode.Immediately start = DownloadStartMode.Immediately.INSTANCE;
        // The first config flag is the inverse of the ability's isEnabled, and
        // OkHttpBuilderProvider supplies the HTTP client builder.
        DownloadConfig zDownloadWrapperConfig = new DownloadConfig(!DownloaderServiceApi.INSTANCE.getZDownloadAbility().isEnabled(), new OkHttpBuilderProvider(), 126);
        return ZDownloadKt.zDownloadMulti(scope, list, saveName, savePath, buildHeaders(null, true), buildInterceptors(null, true), start, zDownloadWrapperConfig);
    }
}
