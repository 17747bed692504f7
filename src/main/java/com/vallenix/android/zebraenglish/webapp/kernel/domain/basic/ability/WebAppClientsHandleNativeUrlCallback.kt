/*
 * Predicate over a nullable origin URL that holds the builder use case; invoke returns false for
 * every input, null included.
 */
package com.vallenix.android.zebraenglish.webapp.kernel.domain.basic.ability

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import unnamed.WebAppClientsBuilderUseCase

internal class WebAppClientsHandleNativeUrlCallback(
    private val useCase: WebAppClientsBuilderUseCase

) : Lambda<Boolean>(1), Function1<String?, Boolean> {
    override fun invoke(originUrl: String?) = false
}
