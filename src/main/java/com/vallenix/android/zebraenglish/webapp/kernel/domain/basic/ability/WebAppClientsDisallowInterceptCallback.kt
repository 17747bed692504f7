/*
 * One-argument predicate over a non-null URL string that holds the builder use case; invoke
 * answers false for every URL.
 */
package com.vallenix.android.zebraenglish.webapp.kernel.domain.basic.ability

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import unnamed.WebAppClientsBuilderUseCase

internal class WebAppClientsDisallowInterceptCallback(
    private val useCase: WebAppClientsBuilderUseCase

) : Lambda<Boolean>(1), Function1<String, Boolean> {
    override fun invoke(url: String) = false
}
