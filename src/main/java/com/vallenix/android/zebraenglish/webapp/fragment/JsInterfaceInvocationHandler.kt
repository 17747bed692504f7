/*
 * Sends calls made on a dynamic proxy to the YTKJsBridge, choosing the call by the method's
 * trailing parameter or argument. A declared JsValueCallback parameter goes to
 * callWithResultCallback. A Continuation goes to callSuspend, and its result is returned. A
 * Function1 goes to callWithCallback, wrapped in JsFunctionCallbackAdapter. Anything else goes to
 * a plain call with no callback.
 */
package com.vallenix.android.zebraenglish.webapp.fragment

import com.vallenix.android.ytkjsbridge.YTKJsBridge
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import unnamed.JsValueCallback

class JsInterfaceInvocationHandler(private val bridge: YTKJsBridge) : InvocationHandler {

    override fun invoke(proxy: Any?, method: Method, args: Array<Any?>?): Any? {
        val parameterTypes = method.parameterTypes
        // Decided from the declared signature, so a JsValueCallback last parameter wins over any
        // check of the runtime last argument.
        val containCallback =
            parameterTypes.isNotEmpty() && JsValueCallback::class.java.isAssignableFrom(parameterTypes.last())
        val lastArg = args?.lastOrNull()
        return if (containCallback) {
            bridge.callWithResultCallback(method, args)
            Unit
        } else when (lastArg) {
            is Continuation<*> -> bridge.callSuspend(method, args!!)
            is Function1<*, *> -> {
                // the trailing function argument becomes the JS result callback
                bridge.callWithCallback(
                    method.name,
                    *args!!.take(args.size - 1).toTypedArray(),
                    callback = JsFunctionCallbackAdapter(lastArg)
                )
                Unit
            }
            else -> {
                // Null args, as for a method with no parameters, becomes an empty vararg, so the
                // call carries only the method name.
                bridge.call(method.name, *(args ?: emptyArray<Any?>()), callback = null)
                Unit
            }
        }
    }
}
