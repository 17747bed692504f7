package com.vallenix.android.zebraenglish.webapp.kernel.domain.basic.ability

import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Lambda
import unnamed.WebAppClientsBuilderUseCase

internal class WebAppClientsDownloadStartCallback(
    private val useCase: WebAppClientsBuilderUseCase

) : Lambda<Unit>(5), Function5<String?, String?, String?, String?, Long, Unit> {
    /**
     * contentLength is a non-null Long, but any of the four strings may arrive as null.
     */
    override fun invoke(url: String?, userAgent: String?, contentDisposition: String?, mimeType: String?, contentLength: Long) {
    }
}
