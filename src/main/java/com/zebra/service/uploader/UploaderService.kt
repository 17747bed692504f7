package com.zebra.service.uploader

import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.ILogManager

/**
 * The upload service: object names and addresses, file uploads and the log upload.
 */
interface UploaderService : IProvider {
    val ossHelper: IOSSHelper
    val uploadManager: IUploadManager
    val logManager: ILogManager
}
