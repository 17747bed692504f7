/*
 * Routes calls on a dynamic proxy to a YTKJsBridge. It picks a bridge entry from the declared type
 * of the method's last parameter or the runtime type of its last argument.
 */
package com.zebra.android.ai.oral.webapp

import com.vallenix.android.ytkjsbridge.YTKJsBridge
import unnamed.JsValueCallback
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import kotlin.coroutines.Continuation

internal class JsBridgeInvocationHandler(
    private val bridge: YTKJsBridge,
) : InvocationHandler {
    override fun invoke(
        proxy: Any,
        method: Method,
        args: Array<out Any?>?,
    ): Any? {
        val parameterTypes = method.parameterTypes
        val hasResultCallback = parameterTypes.isNotEmpty() &&
            JsValueCallback::class.java.isAssignableFrom(parameterTypes.last())
        // A method with no parameters gives null args, so lastArg is null and the call falls
        // through to the last branch.
        val lastArg = args?.lastOrNull()

        // Order matters: a declared JsValueCallback parameter wins, then a trailing Continuation,
        // then a trailing Function1.
        return when {
            hasResultCallback -> {
                bridge.g(method, args)
                Unit
            }
            // The bridge's result is returned unchanged here, while the other branches return
            // Unit.
            lastArg is Continuation<*> -> bridge.f(method, args!!)
            lastArg is Function1<*, *> -> {
                // The trailing function is dropped from the arguments and passed separately,
                // wrapped in JsBridgeCallback. For example, args (a, b, fn) forwards a and b.
                bridge.e(
                    method.name,
                    *args!!.dropLast(1).toTypedArray(),
                    callback = JsBridgeCallback(lastArg),
                )
                Unit
            }

            else -> {
                // Null args becomes an empty spread.
                bridge.d(method.name, *args.orEmpty(), callback = null)
                Unit
            }
        }
    }
}
