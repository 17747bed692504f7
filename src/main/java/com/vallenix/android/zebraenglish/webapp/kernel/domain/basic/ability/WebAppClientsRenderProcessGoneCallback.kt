/*
 * Callback with no parameters that returns Unit; Lambda arity 0 matches Function0, and it keeps
 * the builder use case it receives as a private field.
 */
package com.vallenix.android.zebraenglish.webapp.kernel.domain.basic.ability

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import unnamed.WebAppClientsBuilderUseCase

internal class WebAppClientsRenderProcessGoneCallback(
    private val useCase: WebAppClientsBuilderUseCase

) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
