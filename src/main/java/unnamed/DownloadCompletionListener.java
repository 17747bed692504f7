/*
 * Places a finished download for its downloader after running the superclass handler. A url ending
 * in zip is unzipped into a directory derived from originUrl. Any other file is renamed into
 * originUrl's resource directory, and copied there instead if the rename fails. A failure is
 * stored as false in the downloader's resultMap under originUrl. A 404 on a url ending in aac
 * marks that url as ignored and reports it through the downloader's ignoreUrlCallback.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.vallenix.android.zebra.downloadcomponent.downloader.impl.ZBEasyDownloaderImpl;
import com.vallenix.android.zebraenglish.storage.FlatResourcesHelper;
import com.zebra.service.download.DownloaderServiceApi;

import java.io.File;
import java.util.Map;

import kotlin.Triple;

import org.jetbrains.annotations.NotNull;

public final class DownloadCompletionListener extends UrlResource {
    public final ZBEasyDownloaderImpl downloader;
    public final String originUrl;

    public DownloadCompletionListener(ZBEasyDownloaderImpl zBEasyDownloaderImpl, String str) {
        this.downloader = zBEasyDownloaderImpl;
        this.originUrl = str;
    }

    @Override
    public final void onFinish(long j, @NotNull String url, @NotNull Map respHeaders) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(respHeaders, "respHeaders");
        super.onFinish(j, url, respHeaders);
        // Zip detection looks at the finished url, while the output location is keyed by
        // originUrl.
        boolean isZip = KotlinStringUtils.endsWith(url, "zip", false);
        String originUrl = this.originUrl;
        ZBEasyDownloaderImpl downloader = this.downloader;
        if (isZip) {
            DownloadLogger.log("in onFinish, handle zip ");
            Intrinsics.checkNotNullParameter(originUrl, "originUrl");
            String absolutePath = downloader.rootDirProvider.invoke().getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            File targetDir = FlatResourcesHelper.getUnzipDir(originUrl, absolutePath);
            DownloadLogger.log("unzip, originUrl is " + originUrl + "    targetDir is " + targetDir);
            // A false return from unzip records failure at once. This method records nothing on
            // success; the UnzipCallback built from the downloader and originUrl is handed to
            // unzip instead.
            if (!ZipHelper.DefaultImpls.unzip(DownloaderServiceApi.INSTANCE.getZipUtil(), downloader.storage.getCacheFile(url), targetDir, new UnzipCallback(downloader, originUrl),
                    "zb_easy_download", 16)) {
                downloader.resultMap.put(originUrl, Boolean.FALSE);
            }
        } else {
            DownloadLogger.log("in onFinish, handle normal file ");
            File rootDir = downloader.rootDirProvider.invoke();
            String absolutePath = rootDir.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            // Directories are created for both the finished url and originUrl before the move. The
            // file itself lands only in originUrl's directory, under the file name taken from the
            // finished url.
            String urlDir = FlatResourcesHelper.getResourceDir(absolutePath, url);
            FileHelper.makeDirs(new File(urlDir));
            String absolutePath1 = rootDir.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath1, "getAbsolutePath(...)");
            String originDir = FlatResourcesHelper.getResourceDir(absolutePath1, originUrl);
            FileHelper.makeDirs(new File(originDir));
            File downloadedFile = downloader.storage.getCacheFile(url);
            String absolutePath2 = rootDir.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath2, "getAbsolutePath(...)");
            String targetDir = FlatResourcesHelper.getResourceDir(absolutePath2, originUrl);
            String fileName = FlatResourcesHelper.getFileName(url);
            File targetFile = new File(targetDir, fileName);
            Boolean moved;
            // When there is no cache file, moved stays null, which skips the copy fallback and
            // leaves resultMap untouched.
            if (downloadedFile != null) {
                moved = downloadedFile.renameTo(targetFile);
            } else {
                moved = null;
            }
            // Fall back to copying when the rename fails.
            if (moved != null && !moved) {
                DownloadLogger.log("renameTo failed, try to copy: " + String.valueOf(new Triple(downloadedFile, targetFile, moved)));
                moved = ZBEasyDownloaderImpl.copyFile(downloadedFile, targetFile);
                DownloadLogger.log("after copy: " + String.valueOf(new Triple(downloadedFile, targetFile, moved)));
            }
            DownloadLogger.log("after rename : " + String.valueOf(new Triple(downloadedFile, targetFile, moved)));
            // Only an explicit false, meaning the rename failed and then the copy failed too, is
            // recorded. Both true and null leave resultMap unchanged.
            Boolean failed = Boolean.FALSE;
            if (Intrinsics.areEqual(moved, failed)) {
                downloader.resultMap.put(originUrl, failed);
            }
        }
    }

    @Override
    public final void onFailed(@NotNull String str, @NotNull HttpFailure httpFailure) {
        Intrinsics.checkNotNullParameter(str, "url");
        super.onFailed(str, httpFailure);
        // Only a 404 on a url ending in aac is ignored; any other failure goes through the
        // superclass handler alone.
        if (httpFailure.statusCode == 404 && KotlinStringUtils.endsWith(str, "aac", false)) {
            ZBEasyDownloaderImpl downloader = this.downloader;
            downloader.ignoredUrls.put(str, true);
            downloader.ignoreUrlCallback.invoke(str);
            TreeLogger.tree.log("set ignore url: " + str);
        }
    }
}
