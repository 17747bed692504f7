package unnamed

import com.vallenix.android.zebraenglish.activity.portal.HomePageTab
import java.io.File
import java.io.RandomAccessFile

/** Home tab lookups by ordinal. */
object Clocks {

    /** The tab with this ordinal; an ordinal that names no tab gives the lesson tab. */
    @JvmStatic
    fun tabOf(ordinal: Int): HomePageTab = HomePageTab.values().getOrElse(ordinal) { HomePageTab.LESSON }

    @JvmStatic
    fun fromOrdinal(ordinal: Int): HomePageTab = tabOf(ordinal)

    /**
     * The comment of a zip file (an APK's carries its channel), read from its end-of-central-directory
     * record; null when the file has none or is no zip.
     */
    @JvmStatic
    fun readZipComment(file: File): String? = runCatching {
        RandomAccessFile(file, "r").use { zip ->
            val tail = ByteArray(minOf(zip.length(), 22L + 0xFFFF).toInt())
            zip.seek(zip.length() - tail.size)
            zip.readFully(tail)
            for (i in tail.size - 22 downTo 0) {
                if (tail[i] == 0x50.toByte() && tail[i + 1] == 0x4B.toByte() && tail[i + 2] == 5.toByte() && tail[i + 3] == 6.toByte()) {
                    val length = (tail[i + 20].toInt() and 0xFF) or ((tail[i + 21].toInt() and 0xFF) shl 8)
                    if (i + 22 + length != tail.size) continue
                    return@use if (length == 0) null else String(tail, i + 22, length, Charsets.UTF_8)
                }
            }
            null
        }
    }.getOrNull()
}

/** The home tab with this ordinal, or null for one that names no tab. */
fun Int.toHomePageTab(): HomePageTab? = HomePageTab.values().getOrNull(this)
