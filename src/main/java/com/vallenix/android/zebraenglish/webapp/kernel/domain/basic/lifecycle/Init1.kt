/*
 * One-argument Unit callback that accepts any nullable value and keeps the WebAppJsReadyHandler it
 * is built with as a private field.
 */
package com.vallenix.android.zebraenglish.webapp.kernel.domain.basic.lifecycle

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import unnamed.WebAppJsReadyHandler

internal class Init1(
    private val handler: WebAppJsReadyHandler

) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
    }
}
