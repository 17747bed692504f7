package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.vallenix.android.zebraenglish.predownloader.predownload.PreDownloadUri;
import com.vallenix.android.zebraenglish.storage.FlatResourcesHelper;
import com.zebra.service.download.DownloaderServiceApi;

import java.io.File;

import kotlin.Triple;

import org.jetbrains.annotations.NotNull;

/**
 * Only group 10 (unit review) downloads are handled; any other group's task info is returned
 * unchanged.
 */
public final class UnitReviewPreDownloader implements DownloadInterceptor {

    @Override
    @NotNull
    public final DownloadTaskInfo intercept(@NotNull DownloadChain downloadChain) {
        String str = "ZbPre";
        PreDownloadUri preDownloadUri = downloadChain.uri;
        int group = preDownloadUri.getGroup();
        DownloadTaskInfo downloadTaskInfo = downloadChain.getTaskInfo();
        String str2 = preDownloadUri.getUrl();
        if (group == 10) {
            TreeLogger.LogTree logTree = TreeLogger.tree;
            logTree.setTag(str);
            logTree.info("unit review group intercept ");
            String originUrl = preDownloadUri.getUrl();
            // Zip downloads are extracted into the directory for their URL. On success the task
            // info points at that directory and is marked finished.
            if (KotlinStringUtils.endsWith(str2, "zip", false)) {
                logTree.setTag(str);
                logTree.info("in onFinish, handle zip ");
                File file = downloadTaskInfo.targetFile;
                // A missing target file counts as 0 downloaded bytes.
                long length = file != null ? file.length() : 0;
                File targetDir = FlatResourcesHelper.getZipDirForUrl(originUrl);
                logTree.setTag(str);
                logTree.info("unzip, originUrl is " + originUrl + "    targetDir is " + targetDir);
                DownloaderServiceApi downloaderServiceApi = DownloaderServiceApi.INSTANCE;
                String url = str2;
                boolean zExtractWithDefaults = ZipExtractor.Defaults.extractWithDefaults(downloaderServiceApi.getZipUtil(), downloaderServiceApi.getFileByResourceDownloader(url), targetDir, null, null, 56);
                if (!zExtractWithDefaults) {
                    // On failure the reason text is stored in the url field.
                    downloadTaskInfo.state = -1;
                    downloadTaskInfo.url = "unzip fail";
                } else {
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
                logTree.setTag(str);
                logTree.info(s.toString());
                String str5 = "getAbsolutePath(...)";

                // Stale copies at both resource paths are deleted before the download is moved
                // into the directory named after its URL.
                String rootFile = FlatResourcesHelper.getResourcesDir().getAbsolutePath();
                Intrinsics.checkNotNull(rootFile);
                String fileName = FlatResourcesHelper.getFilePath(rootFile, str2);
                File file2 = new File(fileName);
                NullSafeFileUtils.deleteFile(file2);
                file2 = new File(FlatResourcesHelper.getFilePath(rootFile, originUrl));
                NullSafeFileUtils.deleteFile(file2);
                File file3 = new File(FlatResourcesHelper.getFilePath(rootFile, originUrl), FlatResourcesHelper.getFileNameFromUrl(str2));
                file3.getParentFile().mkdirs();
                File file4 = downloadTaskInfo.targetFile;
                // The result is null when there is no target file. Only an explicit false counts
                // as failure below.
                Boolean boolF = file4 != null ? file4.renameTo(file3) : null;
                TreeLogger.LogTree logTree2 = logTree;
                logTree2.tag("ZbPre");
                StringBuilder sb = new StringBuilder("UnitReview rename : ");
                File file5 = downloadTaskInfo.targetFile;
                Triple tripleA = new Triple(file5, file3, boolF);
                sb.append(tripleA);
                logTree2.info(sb.toString());
                if (Intrinsics.areEqual(boolF, false)) {
                    downloadTaskInfo.state = -1;
                    downloadTaskInfo.url = "rename fail";
                } else {
                    downloadTaskInfo.state = 1;
                    downloadTaskInfo.downloadedBytes = file3.length();
                    String s2 = file3.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(s2, str5);
                    // The absolute path is stored in mimeType. Unlike the zip branch, finished
                    // stays false.
                    downloadTaskInfo.mimeType = s2;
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
        boolean zBooleanValue = false;

        if (uri.getGroup() == 10) {
            TreeLogger.LogTree logTree = TreeLogger.tree;
            logTree.setTag("ZbPre");
            logTree.info("unit review group needDownload " + url + " ");
            if (KotlinStringUtils.endsWith(url, "zip", false)) {
                File zipDirForUrl = FlatResourcesHelper.getZipDirForUrl(url);
                Boolean boolValueOf = zipDirForUrl != null ? Boolean.valueOf(zipDirForUrl.exists()) : null;
                zBooleanValue = !(boolValueOf != null ? boolValueOf.booleanValue() : false);

            } else {
                File normalResourceFile = FlatResourcesHelper.getNormalResourceFile(url);
                Boolean boolValueOf2 = normalResourceFile != null ? Boolean.valueOf(normalResourceFile.exists()) : null;
                zBooleanValue = !(boolValueOf2 != null ? boolValueOf2.booleanValue() : false);
            }
        }
        return zBooleanValue;
    }
}
