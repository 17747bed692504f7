package com.vallenix.android.zebraenglish.oss

import com.zebra.service.uploader.IOSSHelper
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import unnamed.Clogger

/**
 * Uploads [file] via the new OSS path and emits the result into this [FlowCollector].
 */
internal suspend fun FlowCollector<Result<Boolean>>.emitUploadResult(
    impl: OSSUploadHelperImpl,
    file: File,
    taskKey: String,
    needAccelerate: Boolean,
    ossServiceType: IOSSHelper.OssServiceType,
    clogger: Clogger,
) {
    // Each collection runs a fresh upload, so a retry repeats the whole upload.
    val result = impl.performNewOssUpload(
        file, taskKey, needAccelerate, ossServiceType, clogger
    )
    emit(result)
}
