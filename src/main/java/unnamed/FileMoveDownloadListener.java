/*
 * Handles download events for one target subdirectory. On success it deletes the old file and the
 * old directory at the destination, then moves the cached download into the subdirectory, falling
 * back to a copy when rename fails. On a 404 for a URL ending in aac, it records the URL in the
 * downloader's ignoredUrls and passes it to ignoreCallback. A failed move is recorded in the
 * shared copyStatus map under the subdirectory name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.vallenix.android.zebra.downloadcomponent.downloader.impl.ZBEasyDownloaderImpl;
import com.vallenix.android.zebraenglish.storage.FlatResourcesHelper;

import java.io.File;
import java.util.Map;

import kotlin.Triple;

import org.jetbrains.annotations.NotNull;

public final class FileMoveDownloadListener extends UrlResource {

    public final EasyDownloader downloadTask;

    public final String subDir;

    public FileMoveDownloadListener(EasyDownloader task, String subDir) {
        super();
        this.downloadTask = task;
        this.subDir = subDir;
    }

    @Override
    public final void onFinish(long time, @NotNull String url, @NotNull Map header) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(header, "respHeaders");
        // The superclass handler runs before any file work.
        super.onFinish(time, url, header);

        // 正常文件下载完成后，将缓存文件移动到目标目录，其实就是一个重命名
        DebugDialog.log("in onFinish, handle normal file ");
        ZBEasyDownloaderImpl downloader = this.downloadTask;
        // Read once from the downloader's provider; all three destination paths are built from
        // this directory.
        File baseDir = downloader.baseDirProvider.invoke();
        String absolutePath = baseDir.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");

        // 先删除目标路径的旧文件（不是文件夹）
        String existingFilePath = FlatResourcesHelper.getFilePath(absolutePath, url);
        NullSafeFileUtils.delete(new File(existingFilePath));

        // 先删除目标路径的旧文件夹（不是文件）
        absolutePath = baseDir.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        String subDir = this.subDir;
        String existingDirPath = FlatResourcesHelper.getFilePath(absolutePath, subDir);
        NullSafeFileUtils.delete(new File(existingDirPath));

        // 将缓存文件移动到目标目录
        File cachedFile = downloader.resourceCache.getCachedFile(url);

        absolutePath = baseDir.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        // Recomputes the directory path deleted above; the file takes the name FlatResourcesHelper
        // derives from the URL.
        String targetDirPath = FlatResourcesHelper.getFilePath(absolutePath, subDir);

        String fileName = FlatResourcesHelper.getFileNameFromUrl(url);
        File targetFile = new File(targetDirPath, fileName);

        // Stays null when the cache holds no file for the URL, so neither the copy below nor the
        // copyStatus entry happens.
        Boolean renameResult = null;
        if (cachedFile != null) {
            renameResult = cachedFile.renameTo(targetFile);
        }

        // A rename that returns false is retried as a copy, and the copy's result replaces it.
        if (renameResult != null && !renameResult) {
            DebugDialog.log("renameTo failed, try to copy: " + new Triple(cachedFile, targetFile, renameResult));
            renameResult = ZBEasyDownloaderImpl.copyFile(cachedFile, targetFile);
            DebugDialog.log("after copy: " + new Triple(cachedFile, targetFile, renameResult));
        }

        String afterRenameMessage = "after rename : ";
        Triple result = new Triple(cachedFile, targetFile, renameResult);
        DebugDialog.log(afterRenameMessage + result);
        // Only an explicit false, left after the rename and any copy, writes false for subDir;
        // success or a missing cache file leave copyStatus untouched.
        if (Intrinsics.areEqual(renameResult, Boolean.FALSE)) {
            downloader.copyStatus.put(subDir, Boolean.FALSE);
        }

    }

    @Override
    public final void onFailure(@NotNull String url, @NotNull ErrorResponse response) {
        Intrinsics.checkNotNullParameter(url, "url");
        super.onFailure(url, response);
        // For example, a 404 on a URL ending in aac is recorded in ignoredUrls and passed to
        // ignoreCallback; every other failure is handled only by the superclass.
        if (response.statusCode == 404 && KotlinStringUtils.endsWith(url, "aac", false)) {
            ZBEasyDownloaderImpl downloader = this.downloadTask;
            downloader.ignoredUrls.put(url, Boolean.TRUE);
            downloader.ignoreCallback.invoke(url);

            TreeLogger.tree.log("set ignore url: ".concat(url));

        }

    }

}
