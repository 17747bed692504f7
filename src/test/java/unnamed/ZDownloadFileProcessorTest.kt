/*
 * Plain JUnit test with no Robolectric runner. It writes "zebra" to a temp file, computes its
 * CRC-64 with the OSS SDK's CRC64 and builds OkHttp responses with or without the CRC header. It
 * then checks what process returns for each.
 */
package unnamed

import com.vallenix.android.zebraenglish.zdownload.CRCException
import java.io.File
import kotlin.io.path.createTempDirectory
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The check of a downloaded file against the CRC-64 its storage sends. */
class ZDownloadFileProcessorTest {
    private val file = File(createTempDirectory("crc").toFile(), "a.bin").apply { writeText("zebra") }
    private val task = DownloadRequest("https://cdn.example/a.bin", file.name, file.parent)

    /**
     * OkHttp's builder needs a request, protocol, code and message to build, and the header is
     * added only when a value is given.
     */
    private fun response(crc: String?) = Response.Builder()
        .request(Request.Builder().url(task.url).build()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
        .apply { if (crc != null) header(ZDownloadFileProcessor.CRC_HEADER, crc) }
        .build()

    @Test
    fun fileMatchingTheStoragesCrcPassesAndAnyOtherFails() {
        // update covers all 5 bytes of "zebra", matching the file's contents.
        val crc = com.alibaba.sdk.android.oss.common.utils.CRC64().apply { update("zebra".toByteArray(), 0, 5) }.value
        // The value is a signed Long, so it is sent in its unsigned decimal form. A matching
        // header makes process return null.
        assertNull(ZDownloadFileProcessor().process(task, response(java.lang.Long.toUnsignedString(crc)), file))
        // With no header, process also returns null.
        assertNull(ZDownloadFileProcessor().process(task, response(null), file))
        assertTrue(ZDownloadFileProcessor().process(task, response("12345"), file) is CRCException)
    }
}
