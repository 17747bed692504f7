package unnamed

import java.io.File

/**
 * Uploads a file to the app's bucket through a signed form that the OSS server hands out, and
 * returns the object key "group/fileRelativePath".
 */
interface OssUploader {
    suspend fun uploadSafely(
        group: String, file: File, fileRelativePath: String, contentType: String,
        prefix: String, serviceName: String, useDbEndPoint: Boolean, useHttps: Boolean
    ): String
}
