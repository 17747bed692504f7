/*
 * Installs a downloaded zip resource: it unpacks the zip into a temporary sibling directory,
 * verifies its MD5s, then replaces the target directory by renaming. It returns null when the URL
 * is not a zip or the install succeeds, and otherwise returns the failure rather than throwing it.
 * On failure it deletes both the temporary and target directories.
 */
package unnamed;

import com.vallenix.android.zebra.downloadcomponent.download.Md5CheckResult;
import com.vallenix.android.zebraenglish.storage.FlatResourcesHelper;
import com.vallenix.android.zebraenglish.storage.ResourceCacheManager;
import com.vallenix.android.zebraenglish.zdownload.Md5CheckFailedException;
import com.vallenix.android.zebraenglish.zdownload.UnZipFailedException;

import java.io.File;

import kotlin.Triple;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ZipResourceInstaller implements ZipInstallHandler {
    @Override
    @Nullable
    public final Object process(@NotNull DownloadRequest downloadTask, @NotNull Response response) {
        Throwable error = null;
        String originUrl = downloadTask.url;
        if (!KotlinStringUtils.endsWith(originUrl, "zip", false)) {
            // Null here means the download is not handled.
            return null;
        }
        File targetDir = FlatResourcesHelper.getZipDirForUrl(originUrl);
        if (targetDir == null) {
            // This failure is returned before any file work, so the downloaded zip is not deleted.
            return new UnZipFailedException("targetDir is null, url: " + originUrl);
        }
        DownloadEventBus downloadEventBus = DownloadEventBus.instance;
        downloadEventBus.getLogger().info("unzip, originUrl is " + originUrl + "    targetDir is " + targetDir, null);
        File zipFile = new File(downloadTask.saveDir, downloadTask.fileName);
        UnzippedSizeRecorder zipExtractor2 = new UnzippedSizeRecorder();
        // Placed beside the target, so renameTo moves it within one parent directory; a target
        // named res gives res-tmp.
        File tmpFile = new File(targetDir.getParent(), targetDir.getName() + "-tmp");
        try {
            NullSafeFileUtils.prepareDir(tmpFile);
            com.vallenix.android.zebraenglish.log.LogUtils.logUnzipResult(tmpFile, ZipUtils.unzip(zipFile, tmpFile));
            ResourceVerifier.init(tmpFile);
            // On a failed check both directories are deleted, and the thrown exception reaches the
            // catch below, which deletes them again.
            boolean md5Failed = ResourceVerifier.checkMd5(tmpFile, "default") == Md5CheckResult.FAILURE;
            if (md5Failed) {
                NullSafeFileUtils.delete(tmpFile);
                NullSafeFileUtils.delete(targetDir);
                throw new Md5CheckFailedException("originUrl:" + originUrl + ", zipFile:" + zipFile.getAbsolutePath() + " md5 check failed");
            }
            downloadEventBus.getLogger().info("before rename : targetDir " + targetDir + " targetDir.exist() " + targetDir.exists(), null);
            // Any existing target is deleted first so the rename has a free destination.
            if (targetDir.exists()) {
                downloadEventBus.getLogger().info("result for targetDir.deleteRecursively " + NullSafeFileUtils.delete(targetDir), null);
            }
            boolean renameTo = tmpFile.renameTo(targetDir);
            String absolutePath = targetDir.getAbsolutePath();
            // The visit time is updated and onExtracted runs before renameTo is checked, so both
            // also happen when the rename fails.
            ResourceCacheManager.INSTANCE.updateZipLastVisited(absolutePath);
            zipExtractor2.onExtracted(zipFile, tmpFile);
            downloadEventBus.getLogger().info("rename : " + new Triple(tmpFile, targetDir, Boolean.valueOf(renameTo)), null);
            if (!renameTo) {
                throw new UnZipFailedException("originUrl:" + originUrl + ", zipFile:" + zipFile.getAbsolutePath() + " renameTo " + targetDir.getAbsolutePath() + " failed");
            }
        } catch (Throwable throwable) {
            // Every Throwable, errors included, becomes the return value.
            error = throwable;
        }
        if (error != null) {
            downloadEventBus.getLogger().error(null, error);
            NullSafeFileUtils.delete(tmpFile);
            NullSafeFileUtils.delete(targetDir);
        }
        // Reached after success and after any caught failure, so the downloaded zip is removed in
        // both cases.
        zipFile.delete();
        return error;
    }
}
