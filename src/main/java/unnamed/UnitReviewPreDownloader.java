/*
 * Download interceptor that acts only on pre-download URIs in group 10 and leaves every other
 * group untouched. needsDownload asks for a download when the unpack directory of a zip URL, or
 * the resource file of any other URL, does not exist yet. intercept runs on a finished download.
 * It either extracts a zip into the URL's directory or moves the downloaded file into the flat
 * resources layout. It then writes the outcome into the chain's DownloadTaskInfo: state -1 with a
 * reason in url on failure, state 1 on success.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.vallenix.android.zebraenglish.predownloader.predownload.PreDownloadUri;
import com.vallenix.android.zebraenglish.storage.FlatResourcesHelper;
import com.zebra.service.download.DownloaderServiceApi;

import java.io.File;

import kotlin.Triple;

import org.jetbrains.annotations.NotNull;

public final class UnitReviewPreDownloader implements DownloadInterceptor {

    @Override
    @NotNull
    public final DownloadTaskInfo intercept(@NotNull DownloadChain downloadChain) {
        String tag = "ZbPre";
        PreDownloadUri preDownloadUri = downloadChain.uri;
        int group = preDownloadUri.getGroup();
        DownloadTaskInfo downloadTaskInfo = downloadChain.getTaskInfo();
        String downloadUrl = preDownloadUri.getUrl();
        // Any other group returns the task info exactly as the chain supplied it.
        if (group == 10) {
            TreeLogger.LogTree logTree = TreeLogger.tree;
            logTree.setTag(tag);
            logTree.info("unit review group intercept ");
            String originUrl = preDownloadUri.getUrl();
            if (KotlinStringUtils.endsWith(downloadUrl, "zip", false)) {
                logTree.setTag(tag);
                logTree.info("in onFinish, handle zip ");
                File file = downloadTaskInfo.targetFile;
                // The size is read before extraction and is 0 when there is no target file. It is
                // reported as downloadedBytes only if the unzip succeeds.
                long length = file != null ? file.length() : 0;
                File targetDir = FlatResourcesHelper.getZipDirForUrl(originUrl);
                logTree.setTag(tag);
                logTree.info("unzip, originUrl is " + originUrl + "    targetDir is " + targetDir);
                DownloaderServiceApi downloaderServiceApi = DownloaderServiceApi.INSTANCE;
                String url = downloadUrl;
                // The archive is taken from the downloader service's file for the URL, not from
                // targetFile.
                boolean extracted = ZipExtractor.Defaults.extractWithDefaults(downloaderServiceApi.getZipUtil(), downloaderServiceApi.getFileByResourceDownloader(url), targetDir, null, null, 56);
                if (!extracted) {
                    downloadTaskInfo.state = -1;
                    downloadTaskInfo.url = "unzip fail";
                } else {
                    // On success, fileName holds the unzip directory path, or "" when the helper
                    // returns null, and finished is true.
                    downloadTaskInfo.state = 1;
                    downloadTaskInfo.downloadedBytes = length;
                    File zipDirForUrl = FlatResourcesHelper.getZipDirForUrl(url);
                    String name = zipDirForUrl != null ? zipDirForUrl.getAbsolutePath() : null;
                    if (name == null) {
                        name = "";
                    }
                    downloadTaskInfo.fileName = name;
                    downloadTaskInfo.finished = true;
                }
            } else {
                StringBuilder s = new StringBuilder();
                s.append("in onFinish, handle normal file ");
                logTree.setTag(tag);
                logTree.info(s.toString());
                String str5 = "getAbsolutePath(...)";

                String rootFile = FlatResourcesHelper.getResourcesDir().getAbsolutePath();
                Intrinsics.checkNotNull(rootFile);
                String fileName = FlatResourcesHelper.getFilePath(rootFile, downloadUrl);
                File file2 = new File(fileName);
                // The flat path for the URL is about to become a directory, so any plain file left
                // at that path is deleted first. Otherwise mkdirs below could not create the
                // directory.
                NullSafeFileUtils.deleteFile(file2);
                file2 = new File(FlatResourcesHelper.getFilePath(rootFile, originUrl));
                NullSafeFileUtils.deleteFile(file2);
                File file3 = new File(FlatResourcesHelper.getFilePath(rootFile, originUrl), FlatResourcesHelper.getFileNameFromUrl(downloadUrl));
                file3.getParentFile().mkdirs();
                File file4 = downloadTaskInfo.targetFile;
                // renamed is null when the task has no target file. Only an explicit false counts
                // as failure, so null goes to the success branch, which then reports the length of
                // the destination file (0 if it is absent).
                Boolean renamed = file4 != null ? file4.renameTo(file3) : null;
                TreeLogger.LogTree logTree2 = logTree;
                logTree2.tag("ZbPre");
                StringBuilder sb = new StringBuilder("UnitReview rename : ");
                File file5 = downloadTaskInfo.targetFile;
                Triple tripleA = new Triple(file5, file3, renamed);
                sb.append(tripleA);
                logTree2.info(sb.toString());
                if (Intrinsics.areEqual(renamed, false)) {
                    downloadTaskInfo.state = -1;
                    downloadTaskInfo.url = "rename fail";
                } else {
                    // Unlike the zip branch, this one stores the destination path in mimeType and
                    // leaves finished false.
                    downloadTaskInfo.state = 1;
                    downloadTaskInfo.downloadedBytes = file3.length();
                    String absolutePath = file3.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, str5);
                    downloadTaskInfo.mimeType = absolutePath;
                    downloadTaskInfo.finished = false;
                }
            }
        }
        return downloadTaskInfo;
    }

    @Override
    public final boolean needsDownload(@NotNull PreDownloadUri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        String url = uri.getUrl();
        // The default of false means no group other than 10 ever asks for a download here.
        boolean needed = false;

        if (uri.getGroup() == 10) {
            TreeLogger.LogTree logTree = TreeLogger.tree;
            logTree.setTag("ZbPre");
            logTree.info("unit review group needDownload " + url + " ");
            if (KotlinStringUtils.endsWith(url, "zip", false)) {
                File zipDirForUrl = FlatResourcesHelper.getZipDirForUrl(url);
                Boolean dirExists = zipDirForUrl != null ? Boolean.valueOf(zipDirForUrl.exists()) : null;
                // A null directory from the helper counts as missing, so the URL is downloaded.
                needed = !(dirExists != null ? dirExists.booleanValue() : false);

            } else {
                File normalResourceFile = FlatResourcesHelper.getNormalResourceFile(url);
                Boolean fileExists = normalResourceFile != null ? Boolean.valueOf(normalResourceFile.exists()) : null;
                needed = !(fileExists != null ? fileExists.booleanValue() : false);
            }
        }
        return needed;
    }
}
