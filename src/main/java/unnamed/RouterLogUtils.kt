/*
 * Combines an ARouter logger, a business tag and a Retrofit converter with static helpers for
 * detecting the device ROM, naming cache files by MD5, converting between Kotlin and Java class
 * types, reading system properties and adding log parameters to URLs. The log flags and ROM
 * details live in the companion object, so every instance shares them. Logging methods return
 * early until showLog(true) is called, and stack details are added only after
 * showStackTrace(true).
 */
package unnamed

import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.alibaba.android.arouter.facade.template.ILogger
import com.bramenia.android.common.log.utils.LogParams
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

/**
 * ARouter logger, BizTag and a retrofit Converter that only discards response bodies.
 */
class RouterLogUtils : BizTag, RouterLogger, Converter<ResponseBody, Unit>, ILogger {

    companion object {
        /**
         * Used whenever a log call passes a null or empty tag.
         */
        private const val DEFAULT_TAG = "ARouter::"
        /**
         * Set by showLog; while false, every logging method returns without writing anything.
         */
        private var logEnabled = false
        private var stackTraceEnabled = false
        /**
         * The detection cache: romName stays null until the first isRom call, and every call after
         * that only compares against it.
         */
        private var romName: String? = null
        private var romVersion: String? = null
        private var romBuildProp: String? = null

        // Detects the ROM once, then compares its name with the given one
        @JvmStatic
        fun isRom(romName: String): Boolean {
            // A cached name answers at once, so the property lookups run once per process.
            if (RouterLogUtils.romName != null) {
                return RouterLogUtils.romName == romName
            }
            // Vendor properties are probed in a fixed order, and the first one with a non-empty
            // value decides the name; romVersion keeps that property's value.
            RouterLogUtils.romVersion = getSystemProperty("ro.miui.ui.version.name")
            if (!RouterLogUtils.romVersion.isNullOrEmpty()) {
                RouterLogUtils.romName = "MIUI"
            } else {
                RouterLogUtils.romVersion = getSystemProperty("ro.build.version.emui")
                if (!RouterLogUtils.romVersion.isNullOrEmpty()) {
                    RouterLogUtils.romName = "EMUI"
                } else {
                    RouterLogUtils.romVersion = getSystemProperty("ro.build.version.opporom")
                    if (!RouterLogUtils.romVersion.isNullOrEmpty()) {
                        RouterLogUtils.romName = "OPPO"
                    } else {
                        RouterLogUtils.romVersion = getSystemProperty("ro.vivo.os.version")
                        if (!RouterLogUtils.romVersion.isNullOrEmpty()) {
                            RouterLogUtils.romName = "VIVO"
                        } else {
                            RouterLogUtils.romVersion = getSystemProperty("ro.smartisan.version")
                            if (!RouterLogUtils.romVersion.isNullOrEmpty()) {
                                RouterLogUtils.romName = "SMARTISAN"
                            } else {
                                // When no property matches, the build display string is checked
                                // for a marker in uppercase.
                                RouterLogUtils.romVersion = Build.DISPLAY
                                if (Build.DISPLAY.uppercase(Locale.getDefault()).contains("FLYME")) {
                                    RouterLogUtils.romName = "FLYME"
                                } else {
                                    // In the final fallback the name is the uppercased
                                    // manufacturer and the version is "unknown".
                                    RouterLogUtils.romVersion = "unknown"
                                    RouterLogUtils.romName = Build.MANUFACTURER.uppercase(Locale.getDefault())
                                }
                            }
                        }
                    }
                }
            }
            return RouterLogUtils.romName == romName
        }

        /**
         * Casts any one-argument function to a Throwable consumer and calls it with e.
         */
        @JvmStatic
        fun Function1<*, *>.invokeWithError(e: Throwable) {
            (this as (Throwable) -> Unit).invoke(e)
        }

        // File name made of the MD5 of the url, keeping a short extension if there is one
        @JvmStatic
        fun md5FileName(url: String): String {
            // An extension is kept only when the last dot comes after the last slash and at most
            // four characters follow it: "x/img.png" keeps "png", "x/a.webpx" keeps nothing, and
            // "a.com/x" keeps nothing because its dot is before the slash.
            val lastDotIndex = url.lastIndexOf('.')
            val lastSlashIndex = url.lastIndexOf('/')
            val extension: String
            if (lastDotIndex != -1 && lastDotIndex > lastSlashIndex && lastDotIndex + 6 > url.length) {
                extension = url.substring(lastDotIndex + 1, url.length)
            } else {
                extension = ""
            }
            val hash: String
            try {
                // MD5 gives 16 bytes, and each is formatted as two lowercase hex digits, giving a
                // 32-character name.
                val digest = MessageDigest.getInstance("MD5").digest(url.toByteArray(Charset.defaultCharset()))
                val buffer = StringBuffer()
                for (b in digest) {
                    buffer.append(String.format("%02x", b))
                }
                hash = buffer.toString()
            } catch (e: NoSuchAlgorithmException) {
                // A missing MD5 provider is rethrown unchecked instead of returning a name.
                throw IllegalStateException(e)
            }
            // The result is the hash alone, or the hash followed by a dot and the extension.
            return if (!TextUtils.isEmpty(extension)) "$hash.$extension" else hash
        }

        /**
         * Reads the annotation's Java type and wraps it as a KClass.
         */
        @JvmStatic
        fun Annotation.annotationKClass(): KClass<*> {
            val type: Class<*> = (this as java.lang.annotation.Annotation).annotationType()
            return type.kotlinClass()
        }

        /**
         * The cast needs a KClass that implements ClassBasedDeclarationContainer, as Kotlin's JVM
         * class references do.
         */
        @JvmStatic
        fun KClass<*>.javaClassOf(): Class<*> {
            return (this as ClassBasedDeclarationContainer).jClass
        }

        /**
         * Maps a primitive class to its boxed class, for example int to Integer and void to Void;
         * a non-primitive class is returned as it is.
         */
        @JvmStatic
        fun KClass<*>.javaObjectTypeOf(): Class<*> {
            val type = (this as ClassBasedDeclarationContainer).jClass
            if (!type.isPrimitive) {
                return type
            }
            return when (type.name) {
                "double" -> Double::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "void" -> Void::class.java
                "boolean" -> Boolean::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "short" -> Short::class.javaObjectType
                else -> type
            }
        }

        /**
         * The reverse mapping: a wrapper class gives its primitive, a primitive is returned as it
         * is, and any other class, such as String, gives null.
         */
        @JvmStatic
        fun KClass<*>.javaPrimitiveTypeOf(): Class<*>? {
            val type = (this as ClassBasedDeclarationContainer).jClass
            if (type.isPrimitive) {
                return type
            }
            return when (type.name) {
                "java.lang.Integer" -> Int::class.javaPrimitiveType
                "java.lang.Float" -> Float::class.javaPrimitiveType
                "java.lang.Short" -> Short::class.javaPrimitiveType
                "java.lang.Character" -> Char::class.javaPrimitiveType
                "java.lang.Boolean" -> Boolean::class.javaPrimitiveType
                "java.lang.Byte" -> Byte::class.javaPrimitiveType
                "java.lang.Long" -> Long::class.javaPrimitiveType
                "java.lang.Void" -> Void.TYPE
                "java.lang.Double" -> Double::class.javaPrimitiveType
                else -> null
            }
        }

        @JvmStatic
        fun Class<*>.kotlinClass(): KClass<*> {
            return Reflection.getOrCreateKotlinClass(this)
        }

        /**
         * Runs the getprop shell command and returns the first line it prints, or null when there
         * is no output or the command fails with an IOException.
         */
        @JvmStatic
        fun getSystemProperty(propName: String): String? {
            var line: String?
            var input: BufferedReader? = null
            var p: Process? = null
            try {
                p = Runtime.getRuntime().exec("getprop $propName")
                input = BufferedReader(InputStreamReader(p.inputStream), 1024)
                line = input.readLine()
                input.close()
            } catch (ex: IOException) {
                return null
            } finally {
                // The child process is destroyed on every path, including after a successful read.
                p?.destroy()
                if (input != null) {
                    try {
                        input.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            return line
        }

        /**
         * Calls isRom with an empty name only to run detection; the comparison result is thrown
         * away.
         */
        @JvmStatic
        fun getRomVersion(): String? {
            if (romVersion == null) {
                isRom("")
            }
            return romVersion
        }

        // Appends productId, YFD_U and sdkVersion as query parameters
        @JvmStatic
        fun String.appendLogParams(params: LogParams): String {
            // Existing query parameters are kept and the three new ones are added after them, so
            // "p?a=1" becomes "p?a=1&productId=…&YFD_U=…&sdkVersion=…".
            val builder = Uri.parse(this).buildUpon()
            val query = mapOf(
                "productId" to params.productId.toString(),
                "YFD_U" to params.yfdU,
                "sdkVersion" to "3.1.3"
            )
            for ((key, value) in query) {
                builder.appendQueryParameter(key, value)
            }
            return builder.build().toString()
        }

        /**
         * instance and defaultInstance are separate objects, but they share the companion's log
         * flags.
         */
        @JvmField
        val instance = RouterLogUtils()

        @JvmField
        val classFinderKey = NamedKey<Any>("StdlibClassFinder")

        @JvmField
        val defaultInstance = RouterLogUtils()
    }

    /**
     * Returns "[ ] " while stack traces are off; otherwise it returns "[ThreadId=… & ThreadName=…
     * & FileName=… & ClassName=… & MethodName=… & LineNumber=… ] ", which is added straight after
     * the message with no separator.
     */
    fun formatStackTrace(stackTraceElement: StackTraceElement): String {
        val stackTrace = StringBuilder("[")
        if (!stackTraceEnabled) {
            stackTrace.append(" ] ")
            return stackTrace.toString()
        }
        val threadName = Thread.currentThread().name
        val fileName = stackTraceElement.fileName
        val className = stackTraceElement.className
        val methodName = stackTraceElement.methodName
        val threadID = Thread.currentThread().id
        val lineNumber = stackTraceElement.lineNumber
        stackTrace.append("ThreadId=").append(threadID)
            .append(" & ThreadName=").append(threadName)
            .append(" & FileName=").append(fileName)
            .append(" & ClassName=").append(className)
            .append(" & MethodName=").append(methodName)
            .append(" & LineNumber=").append(lineNumber)
        stackTrace.append(" ] ")
        return stackTrace.toString()
    }

    override fun getDefaultTag(): String {
        return DEFAULT_TAG
    }

    /**
     * This tag differs from the router default tag returned by getDefaultTag.
     */
    override val tag: String
        get() = "AiOralUiLayoutModuleView"

    /**
     * This sets a companion flag, so it switches logging for every instance at once.
     */
    override fun showLog(enabled: Boolean) {
        logEnabled = enabled
    }

    override fun showStackTrace(enabled: Boolean) {
        stackTraceEnabled = enabled
    }

    override fun warning(tag: String?, message: String?) {
        if (!logEnabled) {
            return
        }
        // Frame 3 of the current thread's stack is reported as the log origin; calling these
        // methods through another wrapper method shifts which frame that is.
        val caller = Thread.currentThread().stackTrace[3]
        val warning = message + formatStackTrace(caller)
        Log.w(if (TextUtils.isEmpty(tag)) DEFAULT_TAG else tag, warning)
    }

    override fun info(tag: String?, message: String?) {
        if (!logEnabled) {
            return
        }
        val caller = Thread.currentThread().stackTrace[3]
        val info = message + formatStackTrace(caller)
        Log.i(if (TextUtils.isEmpty(tag)) DEFAULT_TAG else tag, info)
    }

    override fun debug(tag: String?, message: String?) {
        if (!logEnabled) {
            return
        }
        val caller = Thread.currentThread().stackTrace[3]
        val debug = message + formatStackTrace(caller)
        Log.d(if (TextUtils.isEmpty(tag)) DEFAULT_TAG else tag, debug)
    }

    override fun error(tag: String?, message: String?) {
        if (!logEnabled) {
            return
        }
        val caller = Thread.currentThread().stackTrace[3]
        val error = message + formatStackTrace(caller)
        Log.e(if (TextUtils.isEmpty(tag)) DEFAULT_TAG else tag, error)
    }

    /**
     * This overload adds no stack details and hands the throwable to Log.e.
     */
    override fun error(tag: String?, message: String?, throwable: Throwable?) {
        if (!logEnabled) {
            return
        }
        Log.e(if (TextUtils.isEmpty(tag)) DEFAULT_TAG else tag, message, throwable)
    }

    /**
     * Monitor mode is always off, and monitor ignores its message.
     */
    override fun isMonitorMode(): Boolean {
        return false
    }

    override fun monitor(message: String?) {

    }

    /**
     * The body is closed and nothing is read, so any response converts to Unit.
     */
    override fun convert(value: ResponseBody) {
        value.close()
    }
}
