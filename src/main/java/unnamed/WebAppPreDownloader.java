/*
 * Handles pre-download URIs in groups 1 and 4 by storing them in the web-app cache of
 * WebAppServiceApi; every other group passes through untouched. needsDownload asks for a download
 * only when the cache file is missing and refreshes an existing file's modification time.
 * intercept moves the task's target file into the cache location and records the outcome in the
 * DownloadTaskInfo it returns: state 1 with the byte count on success, state -1 with a message on
 * failure.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.StabilityInferred;

import com.vallenix.android.zebraenglish.predownloader.predownload.PreDownloadUri;
import com.zebra.service.webapp.WebAppServiceApi;

import java.io.File;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class WebAppPreDownloader implements DownloadInterceptor {

    @Override
    @NotNull
    public DownloadTaskInfo intercept(@NotNull DownloadChain chain) {
        PreDownloadUri uri = chain.uri;
        int group = uri.getGroup();
        DownloadTaskInfo taskInfo = chain.getTaskInfo();
        if (group == 1 || group == 4) {
            WebAppServiceApi webAppServiceApi = WebAppServiceApi.INSTANCE;
            // The cache root and the file's parent directory are created first, since renameTo
            // does not create missing directories.
            NullSafeFileUtils.makeDirs(new File(webAppServiceApi.getH5WebAppCacheStorage().cacheDir));
            String url = uri.getUrl();
            File file = webAppServiceApi.getH5WebAppCacheStorage().getFile(url);
            NullSafeFileUtils.makeDirs(file != null ? file.getParentFile() : null);
            File cacheFile = webAppServiceApi.getH5WebAppCacheStorage().getFile(url);
            // A null cache file fails the task at state -1 without touching the target file.
            if (cacheFile == null) {
                taskInfo.state = -1;
                taskInfo.message = "WebApp make targetFile fail, from file: " + taskInfo.targetFile;
                return taskInfo;
            }
            File targetFile = taskInfo.targetFile;
            // valueOf is null when there is no target file; areEqual treats null like false, so
            // that case is both logged and failed.
            Boolean valueOf = targetFile != null ? Boolean.valueOf(targetFile.renameTo(cacheFile)) : null;
            if (!Intrinsics.areEqual(valueOf, Boolean.TRUE)) {
                LogFactory.createBizTree(LogFactory.instance, new WebAppLogTag(), null, 6).d("WebApp rename fail: " + taskInfo.targetFile + " to " + cacheFile);
            }
            if (Intrinsics.areEqual(valueOf, Boolean.TRUE)) {
                taskInfo.state = 1;
                // The byte count is read from the moved file, so it reports what actually landed
                // in the cache.
                taskInfo.downloadedBytes = cacheFile.length();
            } else {
                taskInfo.state = -1;
                taskInfo.message = "rename fail";
            }
        }
        return taskInfo;
    }

    @Override
    public boolean needsDownload(@NotNull PreDownloadUri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        if (uri.getGroup() == 1 || uri.getGroup() == 4) {
            File file = WebAppServiceApi.INSTANCE.getH5WebAppCacheStorage().getFile(uri.getUrl());
            boolean z = true;
            // A null or missing cache file means a download is needed, so the method returns true
            // only in that case.
            if (file == null || !file.exists()) {
                z = false;
            }
            boolean z2 = !z;
            if (z && file != null) {
                file.setLastModified(System.currentTimeMillis());
            }
            return z2;
        }
        // Other groups never need a download from this interceptor.
        return false;
    }
}
