/*
 * Wraps one call that saves videoFile to the device gallery under fileName, using the given
 * activity, as a suspending task.
 */
package com.vallenix.android.zebraenglish.webapp

import com.vallenix.android.zebraenglish.storage.StorageUtil
import com.zebra.android.common.base.YtkActivity
import java.io.File

class SaveVideoToGalleryTask(
    private val activity: YtkActivity,
    private val videoFile: File,
    private val fileName: String
) {
    /**
     * Returns whatever saveVideoToGallery reports, with no retry here.
     */
    suspend fun run(): Boolean {
        return StorageUtil.saveVideoToGallery(activity, videoFile, fileName)
    }
}
