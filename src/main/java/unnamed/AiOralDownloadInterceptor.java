/*
 * Moves finished downloads of group 20 into the AI oral cache storage, and reports which of those
 * URLs still need downloading. intercept lets the chain finish first. It then renames the
 * downloaded file to the cache path for its URL and rewrites the task: state 1 with the moved
 * file's size, or -1 with a message. Other groups pass through unchanged, and needsDownload never
 * reports them as needing a download.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.StabilityInferred;

import com.vallenix.android.zebraenglish.predownloader.predownload.PreDownloadUri;
import com.zebra.android.ai.oral.api.router.AiOralServiceApi;

import java.io.File;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class AiOralDownloadInterceptor implements DownloadInterceptor, BizLoggable {
    @NotNull
    public final SimpleBizTag bizTag = new SimpleBizTag("AiOralDownloadInterceptor");

    @Override
    @NotNull
    public DownloadTaskInfo intercept(@NotNull DownloadChain downloadChain) {
        Boolean renamed;
        PreDownloadUri preDownloadUri = downloadChain.uri;
        int group = preDownloadUri.getGroup();
        // Every URI goes through the rest of the chain first; only group 20 results are altered
        // afterwards.
        DownloadTaskInfo taskInfo = downloadChain.proceed();
        if (group == 20) {
            AiOralServiceApi aiOralServiceApi = AiOralServiceApi.INSTANCE;
            String baseDirPath = aiOralServiceApi.getCacheStorage().getBaseDirPath();
            NullSafeFileUtils.ensureDir(new File(baseDirPath));
            String url = preDownloadUri.getUrl();
            File cachedFile = aiOralServiceApi.getCacheStorage().localFile(url);
            // Makes the cache file's parent folder so the rename has a place to land; a null path
            // skips this.
            NullSafeFileUtils.ensureDir(cachedFile != null ? cachedFile.getParentFile() : null);
            File destFile = aiOralServiceApi.getCacheStorage().localFile(url);
            // Without a cache path there is nowhere to move the file, so the task fails with state
            // -1.
            if (destFile == null) {
                taskInfo.state = -1;
                taskInfo.message = "AiOral make targetFile fail, from file: " + taskInfo.targetFile;
                return taskInfo;
            }
            File targetFile = taskInfo.targetFile;
            if (targetFile != null) {
                renamed = Boolean.valueOf(targetFile.renameTo(destFile));
            } else {
                renamed = null;
            }
            if (!Intrinsics.areEqual(renamed, Boolean.TRUE)) {
                BizLoggable.Companion.logger(this).debug("AiOral rename fail: " + taskInfo.targetFile + " to " + destFile);
            }
            // A missing target file leaves renamed null, which fails the same way as a false
            // rename.
            if (!Intrinsics.areEqual(renamed, Boolean.TRUE)) {
                taskInfo.state = -1;
                taskInfo.message = "rename fail";
            } else {
                taskInfo.state = 1;
                taskInfo.downloadedBytes = destFile.length();
            }
        }
        return taskInfo;
    }

    @Override
    public boolean needsDownload(@NotNull PreDownloadUri preDownloadUri) {
        if (preDownloadUri.getGroup() == 20) {
            File file = AiOralServiceApi.INSTANCE.getCacheStorage().localFile(preDownloadUri.getUrl());
            boolean cached = true;
            if (file == null || !file.exists()) {
                cached = false;
            }
            boolean needed = !cached;
            // Touch cached files so they count as recently used
            if (cached && file != null) {
                file.setLastModified(System.currentTimeMillis());
            }
            return needed;
        }
        return false;
    }

    @Override
    @NotNull
    public BizTag getBizTag() {
        return this.bizTag;
    }
}
