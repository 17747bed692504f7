/*
 * Looks up a File by fileId through the shared WebAppFileInterceptor instance, passing a null
 * result straight back to the caller.
 */
package com.vallenix.android.zebraenglish.webapp

import java.io.File
import unnamed.WebAppFileInterceptor

class VideoFileLookupTask(
    private val fileId: String
) {
    suspend fun run(): File? {
        return WebAppFileInterceptor.instance.getFile(fileId)
    }

}
