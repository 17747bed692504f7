package unnamed

import java.io.File
import java.util.concurrent.ConcurrentHashMap

/** Records how large each archive is once unpacked, so later downloads can count it without the archive. */
class UnzippedSizeRecorder : FileComparator {

    /** Records the unpacked size of [first] (the archive) as the size of [second] (its directory). */
    override fun compareFiles(first: File?, second: File?): Long {
        val size = NullSafeFileUtils.getDirSize(second)
        if (first != null) sizes[first.name] = size
        return size
    }

    fun onExtracted(zipFile: File, dir: File): Long = compareFiles(zipFile, dir)

    companion object {
        private val sizes = ConcurrentHashMap<String, Long>()

        fun recordedSize(archive: File): Long? = sizes[archive.name]
    }
}
