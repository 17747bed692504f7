package unnamed

import java.io.File
import java.util.LinkedList

/**
 * RUM events on disk, one queue file after another in dir. Files that an earlier run left are the
 * secondary files; those written in this run are the primary ones. When a file cannot be opened,
 * the events of this run are kept in memory instead.
 */
class DiskStorage(private val dir: File, private val fileCapacity: Long = 4L * 1024 * 1024) {
    val primaryFiles = LinkedList<RumEventQueue>()
    val secondaryFiles = LinkedList<RumEventQueue>()
    val finishedPrimaryFiles = ArrayList<RumEventQueue>()
    val finishedSecondaryFiles = ArrayList<RumEventQueue>()
    var readingFile: RumEventQueue? = null
    var writingFile: RumEventQueue? = null

    init {
        dir.listFiles()?.sortedBy { it.name }?.forEach { secondaryFiles.add(MappedFileQueue(it, fileCapacity)) }
    }

    /** Appends the event to the file being written, and starts a new file when that one is full. */
    fun write(event: RawEvent) {
        if (writingFile?.add(event) == true) return
        val next: RumEventQueue = try {
            dir.mkdirs()
            MappedFileQueue(File(dir, "${System.currentTimeMillis()}-${primaryFiles.size}"), fileCapacity).also { it.init() }
        } catch (e: Exception) {
            ByteLimitedQueue(fileCapacity)
        }
        primaryFiles.add(next)
        writingFile = next
        next.add(event)
    }
}
