/*
 * Adapts a callback held as Any? into a Function1. invoke passes its argument on to lastArg, which
 * the unchecked cast requires to be a one-argument function.
 */
package com.vallenix.android.zebramath.web

import kotlin.jvm.internal.Lambda

class AbstractWebViewHelperWithX5GetJsInterface1Lambda(private val lastArg: Any?) :
    Lambda<Unit>(1), Function1<Any?, Unit> {

    override operator fun invoke(arg: Any?) {
        invokeLastArg(arg)
    }

    fun invokeLastArg(arg: Any?) {
        @Suppress("UNCHECKED_CAST")
        (this.lastArg as Function1<Any?, Unit>).invoke(arg)
    }
}
