package com.zebra.service.uploader

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.oss.OSSUploadManager
import com.vallenix.android.zebraenglish.util.logger.LogManager
import unnamed.ILogManager

/**
 * The upload service that UploaderServiceApi finds: object names and addresses from the OSS upload
 * helper, uploads through the OSS upload manager, and the device log upload.
 */
@Route(path = "/uploader/UploaderService")
class UploaderServiceImpl : UploaderService {

    override val ossHelper: IOSSHelper
        get() = OSSUploadManager.helper

    override val uploadManager: IUploadManager
        get() = OSSUploadManager.INSTANCE

    override val logManager: ILogManager
        get() = LogManager

    override fun init(context: Context?) {}
}
