/*
 * The upload service is forwarded to a delegate fixed at first use: ServiceLocator.c's result, or
 * ServiceFallbackFactory.a's when that is null.
 */
package com.zebra.service.uploader

import android.content.Context
import unnamed.ILogManager
import unnamed.ServiceFallbackFactory
import unnamed.ServiceLocator

object UploaderServiceApi : UploaderService {

    private val delegate = ServiceLocator.c(UploaderService::class.java)
        ?: ServiceFallbackFactory.a(UploaderService::class.java)

    /**
     * These are getters, so each read asks the delegate afresh.
     */
    override val ossHelper: IOSSHelper
        get() = delegate.ossHelper

    override val uploadManager: IUploadManager
        get() = delegate.uploadManager

    override val logManager: ILogManager
        get() = delegate.logManager

    override fun init(context: Context?) {
        delegate.init(context)
    }
}
