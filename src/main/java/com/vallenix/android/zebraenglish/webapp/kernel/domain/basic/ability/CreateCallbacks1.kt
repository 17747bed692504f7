package com.vallenix.android.zebraenglish.webapp.kernel.domain.basic.ability

import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Lambda
import unnamed.WebAppClientsBuilderUseCase

internal class CreateCallbacks1(
    private val useCase: WebAppClientsBuilderUseCase

) : Lambda<Unit>(5), Function5<String?, String?, String?, String?, Long, Unit> {
    /**
     * likesCount is a non-null Long, but any of the four string fields may arrive as null.
     */
    override fun invoke(notificationId: String?, notificationMsg: String?, imageUrl: String?, courseFinishedType: String?, likesCount: Long) {
    }
}
