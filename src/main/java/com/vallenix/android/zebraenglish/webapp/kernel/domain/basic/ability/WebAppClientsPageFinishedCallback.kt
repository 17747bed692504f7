/*
 * Unit-returning callback that takes a nullable target URL; its Lambda arity of 1 matches
 * Function1, and it holds the builder use case.
 */
package com.vallenix.android.zebraenglish.webapp.kernel.domain.basic.ability

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import unnamed.WebAppClientsBuilderUseCase

internal class WebAppClientsPageFinishedCallback(
    private val useCase: WebAppClientsBuilderUseCase

) : Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(targetUrl: String?) {
    }
}
