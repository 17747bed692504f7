/*
 * Function object with no parameters that yields an optional YtkActivity; its Lambda arity of 0
 * matches Function0, and invoke always returns null.
 */
package com.vallenix.android.zebraenglish.webapp.kernel.domain.basic.ability

import com.zebra.android.common.base.YtkActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import unnamed.WebAppClientsBuilderUseCase

internal class WebAppClientsActivityCallback(
    private val useCase: WebAppClientsBuilderUseCase

) : Lambda<YtkActivity?>(0), Function0<YtkActivity?> {
    override fun invoke(): YtkActivity? {
        return null
    }
}
