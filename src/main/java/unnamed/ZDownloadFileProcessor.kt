package unnamed

import com.alibaba.sdk.android.oss.common.utils.CRC64
import com.vallenix.android.zebraenglish.zdownload.CRCException
import java.io.File
import okhttp3.Response

/**
 * Checks a downloaded file against the checksum its storage sends (the CRC-64 of the object, in
 * "x-oss-hash-crc64ecma"): null when it matches or none is sent, else a [CRCException].
 */
class ZDownloadFileProcessor {
    fun process(downloadTask: DownloadRequest, response: Response, file: File): Throwable? {
        val expected = response.header(CRC_HEADER) ?: return null
        val crc = CRC64()
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val count = input.read(buffer)
                if (count < 0) break
                crc.update(buffer, 0, count)
            }
        }
        val actual = java.lang.Long.toUnsignedString(crc.value)
        return if (actual == expected) null else CRCException("url:${downloadTask.url} crc64 $actual, expected $expected")
    }

    companion object {
        const val CRC_HEADER = "x-oss-hash-crc64ecma"
    }
}
