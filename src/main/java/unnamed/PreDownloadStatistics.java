/*
 * Download interceptor that lets the chain run first and then records the result. On success
 * (state 1) it reports the size to the configured statistics helper, logs the result, may write a
 * ".pre" marker file and sends a success event through logToURL. Any other state is logged and
 * reported as a failure. The task info is returned unchanged, and shouldSkip never skips.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.vallenix.android.zebraenglish.predownloader.predownload.PreDownloadUri;
import com.zebra.android.service.zebraPreDownloader.ZebraPreDownloaderConfigManager;
import com.zebra.service.predownload.PreDownloadServiceApi;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class PreDownloadStatistics implements DownloadInterceptor {
    @Override
    @NotNull
    public DownloadTaskInfo intercept(@NotNull DownloadChain downloadChain) {
        // Proceeding first means every statistic below describes the completed download.
        DownloadTaskInfo info = downloadChain.proceed();
        PreDownloadUri uri = downloadChain.uri;
        // Only state 1 counts as success; every other state takes the failure branch.
        if (info.state == 1) {
            DownloadEventListener zbPreStaticsHelper = ZebraPreDownloaderConfigManager.getConfig().getZbPreStaticsHelper();
            long size = info.downloadedBytes;
            uri.getGroup();
            zbPreStaticsHelper.onDownloadSuccess(size);
            String str = "";
            // The url is only logged for downloads larger than 5 MB
            String url = info.downloadedBytes > 5242880 ? uri.getUrl() : str;
            TreeLogger.LogTree logTree = TreeLogger.tree;
            logTree.info(StringOutlines.taggedMessage(logTree, "ZbPre", "Statics success, group:").append(uri.getGroup()).append(" size:").append(info.downloadedBytes).append(" url:").append(url).toString());
            int group = uri.getGroup();
            // A marker file is made only when the mime type or the file name is non-empty.
            if (info.mimeType.length() > 0 || info.fileName.length() > 0) {
                // For a finished download, size.pre is written inside the directory named by
                // fileName and holds the byte count as text.
                if (info.finished) {
                    long writtenSize = info.downloadedBytes;
                    File file = new File(info.fileName, "size.pre");
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.write(str + writtenSize);
                        fileWriter.flush();
                        fileWriter.close();
                    } catch (IOException e) {
                        // A write failure is logged and then ignored, so the statistics call still
                        // returns the task info.
                        TreeLogger.tree.error(StringOutlines.taggedMessage(TreeLogger.tree, "ZbPre", "create zip size.pre fail ").append(e.getMessage()).toString());
                    }
                } else {
                    // For an unfinished download, an empty marker file named after the mime type
                    // plus ".pre" is created.
                    String path = str + info.mimeType + ".pre";
                    File file2 = new File(path);
                    try {
                        file2.createNewFile();
                    } catch (Exception e) {
                        TreeLogger.LogTree errorTree = TreeLogger.tree;
                        errorTree.tag("ZbPre");
                        errorTree.logException(e, path);
                    }
                }
            }
            PreDownloadServiceApi preDownloadServiceApi = PreDownloadServiceApi.INSTANCE;
            // Example: for a group whose name is G and 2048 bytes, the event is
            // "download_success_G_size_2048".
            preDownloadServiceApi.logToURL("download_success_" + preDownloadServiceApi.getGroupName(group) + "_size_" + info.downloadedBytes);
        } else {
            TreeLogger.LogTree logTree = TreeLogger.tree;
            // The failure log and event both carry info.url after "err"; the event has the form
            // "download_fail_<group name>_err_<url>".
            logTree.error(StringOutlines.taggedMessage(logTree, "ZbPre", "Statics fail, group:").append(uri.getGroup()).append(" err:").append(info.url).toString());
            PreDownloadServiceApi preDownloadServiceApi2 = PreDownloadServiceApi.INSTANCE;
            preDownloadServiceApi2.logToURL("download_fail_" + preDownloadServiceApi2.getGroupName(uri.getGroup()) + "_err_" + info.url);
        }
        return info;
    }

    @Override
    public boolean shouldSkip(@NotNull PreDownloadUri preDownloadUri) {
        Intrinsics.checkNotNullParameter(preDownloadUri, "uri");
        return false;
    }
}
