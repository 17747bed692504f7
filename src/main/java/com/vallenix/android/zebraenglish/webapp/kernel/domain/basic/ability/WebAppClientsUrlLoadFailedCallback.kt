/*
 * Callback that takes a nullable failing URL, an integer failure code and a nullable description,
 * and returns Unit; Lambda arity 3 matches Function3.
 */
package com.vallenix.android.zebraenglish.webapp.kernel.domain.basic.ability

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import unnamed.WebAppClientsBuilderUseCase

internal class WebAppClientsUrlLoadFailedCallback(
    private val useCase: WebAppClientsBuilderUseCase

) : Lambda<Unit>(3), Function3<String?, Int, String?, Unit> {
    override fun invoke(failingUrl: String?, failureCode: Int, failureDescription: String?) {
    }
}
