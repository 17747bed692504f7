/*
 * Callback that takes a node name and a single key/value pair with an Any value; Lambda arity 2
 * matches Function2, and it returns Unit.
 */
package com.vallenix.android.zebraenglish.webapp.kernel.domain.basic.ability

import kotlin.Pair
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import unnamed.WebAppClientsBuilderUseCase

internal class WebAppClientsLogCallback(
    private val useCase: WebAppClientsBuilderUseCase

) : Lambda<Unit>(2), Function2<String, Pair<String, Any>, Unit> {
    override fun invoke(nodeName: String, params: Pair<String, Any>) {
    }
}
