package unnamed

import com.vallenix.android.zebraenglish.storage.FlatResourcesHelper
import com.zebra.service.download.DownloaderServiceApi
import java.io.File

/**
 * A zip is unpacked into its url's directory of the flat resources; any other file is moved into
 * its url's directory, copied when a move is refused.
 */
class FileRenameAndUnzipLogicImpl : FileRenameAndUnzipLogic {
    override fun place(url: String, downloaded: File, rootDir: File): Boolean {
        if (url.endsWith("zip", ignoreCase = true)) {
            val dir = FlatResourcesHelper.getZipDirForZipInFlatResource(url, rootDir.absolutePath) ?: return false
            NullSafeFileUtils.prepareDir(dir)
            val ok = ZipExtractor.Defaults.extractWithDefaults(DownloaderServiceApi.zipUtil, downloaded, dir, null, null, 0x28)
            downloaded.delete()
            return ok
        }
        val target = File(FlatResourcesHelper.getFilePath(rootDir.absolutePath, url), FlatResourcesHelper.getFileNameFromUrl(url))
        NullSafeFileUtils.ensureDirectory(target.parentFile)
        if (target.exists()) target.delete()
        return downloaded.renameTo(target) || runCatching { downloaded.copyTo(target, true); downloaded.delete() }.isSuccess
    }
}
