package unnamed

import com.google.gson.JsonParser
import com.vallenix.android.zebra.downloadcomponent.download.Md5CheckResult
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipFile

/**
 * The zip tool of the resource downloads: unpacks archives, tells their unpacked size, and checks
 * an unpacked resource against the MD5 list it ships ("md5.json": relative path to MD5).
 */
object ResourceVerifier : ZipExtractor {
    const val MANIFEST = "md5.json"

    private val manifests = ConcurrentHashMap<String, Map<String, String>>()

    /** Reads the MD5 list of an unpacked resource, if it has one. */
    @JvmStatic
    fun init(dir: File) {
        val manifest = File(dir, MANIFEST)
        if (!manifest.isFile) {
            manifests.remove(dir.absolutePath)
            return
        }
        val entries = JsonParser.parseString(manifest.readText()).asJsonObject.entrySet()
        manifests[dir.absolutePath] = entries.associate { it.key to it.value.asString.lowercase() }
    }

    /** IGNORE when the resource has no MD5 list, else whether every listed file matches. */
    @JvmStatic
    fun checkMd5(dir: File, scope: String): Md5CheckResult {
        val manifest = manifests.remove(dir.absolutePath) ?: return Md5CheckResult.IGNORE
        for ((path, md5) in manifest) {
            val file = File(dir, path)
            if (!file.isFile || md5Of(file) != md5) {
                TreeLogger.tag("ResourceVerifier").warn("md5 mismatch in %s (%s): %s", dir, scope, path)
                return Md5CheckResult.FAILURE
            }
        }
        return Md5CheckResult.SUCCESS
    }

    /** The unpacked size: of a directory its files, of an archive its entries; -1 when unknown. */
    override fun getZipSize(archive: File?): Long {
        if (archive == null || !archive.exists()) return -1L
        if (archive.isDirectory) return NullSafeFileUtils.getDirSize(archive)
        UnzippedSizeRecorder.recordedSize(archive)?.let { return it }
        return try {
            ZipFile(archive).use { zip -> zip.entries().asSequence().sumOf { it.size.coerceAtLeast(0L) } }
        } catch (e: IOException) {
            -1L
        }
    }

    override fun extract(
        source: File?, destination: File?, listener: ToggleListener?, fileComparator: FileComparator, cacheName: String
    ): Boolean {
        val ok = source != null && destination != null && try {
            ZipUtils.unzip(source, destination)
            fileComparator.compareFiles(source, destination)
            true
        } catch (e: IOException) {
            TreeLogger.tag("ResourceVerifier").error(e, "unzip %s (%s) failed", source, cacheName)
            false
        }
        listener?.onToggle(ok)
        listener?.onClose()
        return ok
    }

    private fun md5Of(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val count = input.read(buffer)
                if (count < 0) break
                digest.update(buffer, 0, count)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
