/*
 * Connects a web page and native code in both directions through JSON text. Calls from the page
 * enter at NativeObject.call, and dispatch routes each one to a @JavascriptInterface method of an
 * object added under the call's namespace, or else to a registered handler. Native calls and
 * events leave as script strings through evaluate. A native call that wants a result parks its
 * callback in pending under a fresh id, and the page's returnValue with that id takes it out and
 * runs it. The companion's of keeps one bridge per view in a weak map, and every WebView extension
 * below reaches that bridge through ytkjsBridge.
 */
package com.vallenix.android.ytkjsbridge

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.google.gson.Gson
import com.vallenix.android.zebraenglish.webapp.fragment.JsInterfaceInvocationHandler
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import unnamed.JsBridgeLogger
import unnamed.JsValueCallback

/**
 * The JavaScript bridge of one web view. The page reaches the app through the object injected as
 * `window.ytkJsBridge` (see [NativeObject]); the app reaches the page by evaluating calls of
 * `window.ytkJsBridgeJs` functions: `invoke(name, args, id)`, `dispatchEvent(name, args)` and
 * `onReturn(id, reply)`. A reply is `{"data": value}` or `{"error": message}`.
 */
class YTKJsBridge(private val evaluate: (String) -> Unit) {
    var debugMode = false
    var allowLogout = true
    private var logger: JsBridgeLogger? = null
    /**
     * Objects per namespace, newest first. The map is touched only under the bridge's lock.
     */
    private val objects = LinkedHashMap<String, MutableList<Any>>()
    private val listeners = ConcurrentHashMap<String, MutableList<(JSONArray?) -> Unit>>()
    private val handlers = ConcurrentHashMap<String, (JSONArray?) -> Any?>()
    /**
     * Callbacks waiting for the page's answer, by id. An entry leaves only when returnValue
     * arrives with its id, so each callback runs at most once.
     */
    private val pending = ConcurrentHashMap<Int, (Any?) -> Unit>()
    private val nextId = AtomicInteger()
    val nativeObject = NativeObject()

    fun setCallback(logger: JsBridgeLogger) {
        this.logger = logger
    }

    /**
     * The logger gets every message. Logcat gets them only while both debugMode and allowLogout
     * are true.
     */
    private fun log(message: Any?, tag: String) {
        logger?.log(message, tag)
        if (debugMode && allowLogout) android.util.Log.d("YTKJsBridge", "$tag $message")
    }

    @Synchronized
    fun addJavascriptObject(obj: Any, namespace: String = "") {
        // Inserting at index 0 means an object added later wins when two objects in a namespace
        // have a matching method.
        objects.getOrPut(namespace) { mutableListOf() }.add(0, obj)
    }

    @Synchronized
    fun removeJavascriptObject(namespace: String) {
        // Drops every object of the namespace at once.
        objects.remove(namespace)
    }

    fun addEventListener(name: String, listener: (JSONArray?) -> Unit) {
        listeners.getOrPut(name) { mutableListOf() }.add(listener)
    }

    fun registerHandler(name: String, handler: (JSONArray?) -> Any?) {
        // A second handler under the same name replaces the first.
        handlers[name] = handler
    }

    /** Sends an event with its arguments to the page's listeners. */
    fun emitEvent(name: String, vararg args: Any?) {
        log(args.toList(), "emitEvent:$name")
        // JSONObject.quote turns the name into a JavaScript string literal. The leading check
        // makes the script do nothing while the page's bridge script is not loaded yet. Example:
        // emitEvent("ready", 1, "a") evaluates dispatchEvent("ready",[1,"a"]).
        evaluate("window.ytkJsBridgeJs&&window.ytkJsBridgeJs.dispatchEvent(${JSONObject.quote(name)},${toJsonArray(args)})")
    }

    /** Calls the page's function [name]; its result comes back through [callback], if any. */
    fun call(name: String, vararg args: Any?, callback: ((Any?) -> Unit)?) {
        // Ids run 1, 2, 3 and so on, and -1 tells the page that no answer is wanted. The callback
        // is stored before the script is evaluated, so an early answer still finds it.
        val id = if (callback != null) nextId.incrementAndGet().also { pending[it] = callback } else -1
        log(args.toList(), "call:$name")
        evaluate("window.ytkJsBridgeJs&&window.ytkJsBridgeJs.invoke(${JSONObject.quote(name)},${toJsonArray(args)},$id)")
    }

    /**
     * The callback must be passed by name because it follows the vararg.
     */
    fun callWithCallback(name: String, vararg args: Any?, callback: (Any?) -> Unit) =
        call(name, *args, callback = callback)

    /** For an interface method whose last parameter is a [JsValueCallback]. */
    fun callWithResultCallback(method: Method, args: Array<Any?>?) {
        @Suppress("UNCHECKED_CAST")
        val resultCallback = args!!.last() as JsValueCallback<Any?>
        // copyOf(size - 1) drops the trailing callback. Example: foo(a, b, cb) sends [a, b] to the
        // page function foo. args must be non-null and hold at least the callback.
        call(method.name, *args.copyOf(args.size - 1), callback = { resultCallback.onReceiveValue(it) })
    }

    /** For a suspending interface method: resumes its continuation with the page's result. */
    fun callSuspend(method: Method, args: Array<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val continuation = args.last() as Continuation<Any?>
        // An error answer reaches the callback as an Exception built by returnValue, so the
        // coroutine resumes with a failure. Any other value resumes it with success.
        call(method.name, *args.copyOf(args.size - 1), callback = { continuation.resumeWith(if (it is Throwable) Result.failure(it) else Result.success(it)) })
        // Tells the coroutine machinery that the result comes later, through resumeWith.
        return COROUTINE_SUSPENDED
    }

    private fun reply(id: String?, value: Any?, error: Throwable?) {
        // Without an id the page waits for no answer.
        if (id.isNullOrEmpty()) return
        val reply = JSONObject()
        // The error text falls back to toString when the exception has no message.
        if (error != null) reply.put("error", error.message ?: error.toString()) else reply.put("data", toJson(value))
        log(reply, "return:$id")
        evaluate("window.ytkJsBridgeJs&&window.ytkJsBridgeJs.onReturn(${JSONObject.quote(id)},$reply)")
    }

    /**
     * A reply callback handed to a native method; a Throwable given as the value, or [fail],
     * answers the page with an error.
     */
    inner class JsCallback(private val id: String?) : (Any?) -> Unit {
        override fun invoke(value: Any?) = if (value is Throwable) reply(id, null, value) else reply(id, value, null)
        fun fail(error: Throwable) = reply(id, null, error)
    }

    /** Runs a call from the page: a method of an added object, else a registered handler. */
    fun dispatch(name: String, argsJson: String?, callbackId: String?): String {
        log(argsJson, "invoke:$name")
        // Missing or empty arguments count as an empty array.
        val args = if (argsJson.isNullOrEmpty()) JSONArray() else JSONArray(argsJson)
        // Example: "ui.toast" gives namespace "ui" and method "toast". A plain "toast" gives
        // namespace "", the default of addJavascriptObject.
        val namespace = name.substringBeforeLast('.', "")
        val methodName = name.substringAfterLast('.')
        val callback = JsCallback(callbackId)
        return try {
            // The objects are copied under the lock, so the methods run without holding it, and
            // adding or removing objects meanwhile cannot disturb the loop.
            val candidates = synchronized(this) { objects[namespace]?.toList() }.orEmpty()
            for (obj in candidates) {
                val method = findMethod(obj, methodName, args.length()) ?: continue
                val types = method.parameterTypes
                val params = arrayOfNulls<Any>(types.size)
                // Fills only as many parameters as both the page arguments and the method allow,
                // converting each JSON value to its parameter type.
                for (i in 0 until args.length().coerceAtMost(types.size)) params[i] = convert(args.opt(i), types[i])
                // One parameter more than the arguments means a trailing Function1 (see
                // findMethod), which gets the JsCallback. The synchronous data is then null, and
                // the method answers later through onReturn.
                val hasCallback = types.size == args.length() + 1
                if (hasCallback) params[types.size - 1] = callback
                val result = method.invoke(obj, *params)
                return JSONObject().put("data", if (hasCallback) null else toJson(result)).toString()
            }
            // Thrown when nothing matches, and turned into an error string below.
            val handler = handlers[name] ?: throw NoSuchMethodException(name)
            val result = handler(args)
            // The handler's result is also sent through onReturn when the page gave a callback id,
            // besides being returned directly.
            callback(result)
            JSONObject().put("data", toJson(result)).toString()
        } catch (e: Throwable) {
            // Reflection wraps a method's exception in InvocationTargetException. Unwrapping it
            // gives the page the method's own message.
            val cause = (e as? java.lang.reflect.InvocationTargetException)?.targetException ?: e
            log(cause, "error:$name")
            // The error goes back only as this return string, and the callback id gets no
            // onReturn.
            JSONObject().put("error", cause.message ?: cause.toString()).toString()
        }
    }

    private fun findMethod(obj: Any, name: String, argCount: Int): Method? =
        obj.javaClass.methods.firstOrNull {
            it.name == name && it.isAnnotationPresent(JavascriptInterface::class.java) &&
                (it.parameterTypes.size == argCount ||
                    (it.parameterTypes.size == argCount + 1 && Function1::class.java.isAssignableFrom(it.parameterTypes.last())))
        }

    /** The object that the page calls, injected as `window.ytkJsBridge`. */
    inner class NativeObject {
        /**
         * The WebView calls these annotated methods on its own background thread, so dispatch, the
         * callbacks and the listeners run off the main thread.
         */
        @JavascriptInterface
        fun call(name: String, args: String?, callbackId: String?): String = dispatch(name, args, callbackId)

        @JavascriptInterface
        fun returnValue(id: Int, reply: String?) {
            // An unknown id, or one already answered, is ignored.
            val callback = pending.remove(id) ?: return
            // A reply holding "error" becomes an Exception value. Otherwise the value is the
            // "data" entry.
            val value = if (reply.isNullOrEmpty()) null else JSONObject(reply).let { if (it.has("error")) Exception(it.optString("error")) else it.opt("data") }
            // JSONObject.NULL, from "data": null, reaches the callback as Kotlin null.
            callback(if (value == JSONObject.NULL) null else value)
        }

        @JavascriptInterface
        fun emit(name: String, args: String?) {
            // Listeners get null, not an empty array, when the event has no arguments.
            val array = if (args.isNullOrEmpty()) null else JSONArray(args)
            log(args, "event:$name")
            // Iterates over a copy, so a listener that adds listeners does not disturb the loop.
            listeners[name]?.toList()?.forEach { it(array) }
        }
    }

    companion object {
        const val JS_OBJECT_NAME = "ytkJsBridge"
        private val gson = Gson()

        /**
         * Example: the page number 3 arrives as an Integer and becomes 3L for a Long parameter or
         * "3" for a String one. A string passed for an Int parameter fails the Number cast, and
         * dispatch turns that into an error answer. Any other type is built by Gson from the
         * value's JSON text.
         */
        fun convert(value: Any?, type: Class<*>): Any? {
            if (value == null || value == JSONObject.NULL) return null
            return when (type) {
                String::class.java -> if (value is String) value else value.toString()
                Int::class.javaPrimitiveType, Integer::class.java -> (value as Number).toInt()
                Long::class.javaPrimitiveType, java.lang.Long::class.java -> (value as Number).toLong()
                Double::class.javaPrimitiveType, java.lang.Double::class.java -> (value as Number).toDouble()
                Float::class.javaPrimitiveType, java.lang.Float::class.java -> (value as Number).toFloat()
                Boolean::class.javaPrimitiveType, java.lang.Boolean::class.java -> value as Boolean
                JSONObject::class.java -> if (value is JSONObject) value else JSONObject(value.toString())
                JSONArray::class.java -> if (value is JSONArray) value else JSONArray(value.toString())
                else -> if (type.isInstance(value)) value else gson.fromJson(value.toString(), type)
            }
        }

        /**
         * Unit, the result of methods that return nothing, becomes JSON null. Map keys become
         * strings. Other objects go through Gson and are parsed back. Example: an object with
         * fields x = 1 and y = 2 becomes {"x":1,"y":2}.
         */
        fun toJson(value: Any?): Any? = when (value) {
            null, Unit -> JSONObject.NULL
            is JSONObject, is JSONArray, is String, is Number, is Boolean -> value
            is Map<*, *> -> JSONObject(value.mapKeys { it.key.toString() }.mapValues { toJson(it.value) })
            is Collection<*> -> JSONArray(value.map { toJson(it) })
            is Array<*> -> JSONArray(value.map { toJson(it) })
            else -> JSONTokener(gson.toJson(value)).nextValue()
        }

        fun toJsonArray(args: Array<out Any?>): JSONArray = JSONArray(args.map { toJson(it) })

        /**
         * Weak keys let a bridge go away together with its view.
         */
        private val bridges = WeakHashMap<Any, YTKJsBridge>()

        /** The bridge of [view]; the first call creates it and injects its object with [inject]. */
        fun of(view: Any, evaluate: (String) -> Unit, inject: (Any, String) -> Unit): YTKJsBridge =
            synchronized(bridges) {
                // inject runs only when the bridge is created, so the native object is added to a
                // view once.
                bridges.getOrPut(view) { YTKJsBridge(evaluate).also { inject(it.nativeObject, JS_OBJECT_NAME) } }
            }

        /** Runs [block] on the main thread, now if already there. */
        fun onMain(block: () -> Unit) {
            // WebView scripts must be evaluated on the main thread, so calls from other threads
            // are posted to the main looper.
            if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
        }
    }
}

/**
 * evaluate holds the view only through a WeakReference, so the bridge stored in the weak map does
 * not keep its own key alive. A script sent after the view is gone is dropped.
 */
val WebView.ytkjsBridge: YTKJsBridge
    get() = WeakReference(this).let { ref ->
        YTKJsBridge.of(this, { script -> YTKJsBridge.onMain { ref.get()?.evaluateJavascript(script, null) } }) { obj, name ->
            @Suppress("JavascriptInterface")
            addJavascriptInterface(obj, name)
        }
    }

/** A proxy of [T] whose calls go to the page's functions of the same names. */
inline fun <reified T> YTKJsBridge.getJsInterface(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java), JsInterfaceInvocationHandler(this)) as T

fun WebView.getJsBridge(): YTKJsBridge = ytkjsBridge

/**
 * The injected object becomes visible to the page on its next load, so this belongs before the
 * page is loaded.
 */
fun WebView.initYtkJsBridge() {
    @Suppress("SetJavaScriptEnabled")
    settings.javaScriptEnabled = true
    ytkjsBridge
}

fun WebView.addJavascriptObject(obj: Any, namespace: String = "") = ytkjsBridge.addJavascriptObject(obj, namespace)

fun WebView.addEventListener(name: String, listener: (JSONArray?) -> Unit) = ytkjsBridge.addEventListener(name, listener)

fun WebView.emitEvent(name: String, vararg args: Any?) = ytkjsBridge.emitEvent(name, *args)

fun WebView.setCallback(logger: JsBridgeLogger) = ytkjsBridge.setCallback(logger)

/**
 * Sends no callback, so the page gets id -1 and sends no answer.
 */
fun WebView.callJsFunction(name: String, vararg args: Any?) = ytkjsBridge.call(name, *args, callback = null)

fun registerHandler(webView: WebView, name: String, handler: (JSONArray?) -> Any?) =
    webView.ytkjsBridge.registerHandler(name, handler)

fun registerJsInterface(webView: WebView, obj: Any, namespace: String) =
    webView.ytkjsBridge.addJavascriptObject(obj, namespace)

/** Hands a message from the app to the page's "message" listeners. */
fun sendJsonToWebView(webView: WebView, json: JSONObject) = webView.ytkjsBridge.emitEvent("message", json)
