package unnamed

import com.vallenix.android.zebraenglish.storage.FlatResourcesHelper
import java.io.File

/** Keeps the urls whose file is not in the flat resources under a root directory yet. */
object FlatUrlFilter {
    fun <T> filter(mapForFlatUrl: Map<String, T>, rootDir: File): Map<String, T> =
        mapForFlatUrl.filterKeys { url ->
            !File(FlatResourcesHelper.getFilePath(rootDir.absolutePath, url), FlatResourcesHelper.getFileNameFromUrl(url)).exists()
        }
}
