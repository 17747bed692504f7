/*
 * Adapts a callback held as Any? into a Function1. invoke forwards its argument to lastArg after
 * an unchecked cast, so lastArg must be a one-argument function.
 */
package com.vallenix.android.zebramath.web

import kotlin.jvm.internal.Lambda

class AbstractWebViewHelperNoX5GetJsInterface1Lambda(private val lastArg: Any?) :
    Lambda<Unit>(1), Function1<Any?, Unit> {

    override operator fun invoke(arg: Any?) {
        invokeLastArg(arg)
    }

    fun invokeLastArg(arg: Any?) {
        @Suppress("UNCHECKED_CAST")
        (this.lastArg as Function1<Any?, Unit>).invoke(arg)
    }
}
