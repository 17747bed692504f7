/*
 * Groups mostly unrelated static helpers around one APM startup routine. initApm stores the
 * callback first. It then does the rest of setup once per process, and only when the remote config
 * enables APM: it installs the log sink, reports startup events, registers performance listeners
 * and sets upload queue limits, then starts the sampler, lag, OOM and TooLargeTool monitors where
 * each is enabled, and finally marks ApmFlags.initialized. The remaining helpers stand alone: sRGB
 * conversion and ARGB interpolation, a window-size check, an extension-to-MIME lookup, Lottie
 * keyframe parsing with end-frame linking, fatal-error rethrowing and flexible-type bounds.
 * Instances act as the sub-user store and all share the same preference key.
 */
package unnamed

import android.content.Context
import android.util.JsonReader
import android.util.JsonToken
import androidx.annotation.UiThread
import com.airbnb.lottie.LottieComposition
import com.vallenix.android.zebraenglish.live.ApmCallback
import com.gu.toolargetool.TooLargeTool
import com.kwai.koom.base.Monitor
import com.kwai.koom.javaoom.monitor.OOMMonitor
import com.kwai.koom.javaoom.monitor.OOMMonitorConfig
import com.bramenia.android.apm.lag.PerformanceLagManager
import com.bramenia.android.apm.lifecycle.PerformanceActivityLifecycleManager
import com.bramenia.android.apm.sampler.ApmSampler
import com.zebra.android.change.user.ChangeKidRouteHelper
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.service.account.AccountConfigManager
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class AppApmHelper private constructor() : PositionedInputState, ChangeUserChecker {

    /**
     * Reads subUserId from the SubUser preference group and returns 0 when nothing is stored;
     * setSubUserId writes the same key.
     */
    override fun getSubUserId(): Int {
        return PreferenceStore.get("SubUser", null).getInt(0, "subUserId")
    }

    override fun getChangeKidRouter(): ChangeKidRouter {
        return ChangeKidRouteHelper.instanceLazy.value
    }

    override fun setSubUserId(subUserId: Int) {
        PreferenceStore.get("SubUser", null).putInt("subUserId", subUserId)
    }

    override fun isChangeUserEnable(): Boolean {
        return AccountConfigManager.getInstance().isChangeUserEnable()
    }

    companion object {
        @JvmField
        var apmCallback: ApmCallback? = null

        @JvmField
        var appContext: Context? = null

        @JvmField
        val conversationTopics = arrayOf("topicConversationList")

        /**
         * These three instances have no fields of their own, so each reads and writes the same
         * preference entries.
         */
        @JvmField
        val primary = AppApmHelper()

        @JvmField
        val secondary = AppApmHelper()

        @JvmField
        val tertiary = AppApmHelper()

        @JvmField
        val lessonManageTopics = arrayOf("systemLessonManageList")

        /**
         * Decodes sRGB piecewise: values at or below 0.04045 use the linear segment and higher
         * ones the 2.4 power curve; for example, 0.5 gives about 0.214.
         */
        @JvmStatic
        fun srgbToLinear(value: Float): Float {
            return if (value <= 0.04045f) {
                value / 12.92f
            } else {
                Math.pow(((value + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
            }
        }

        /**
         * Inverse of srgbToLinear, with exponent 1/2.4 and a linear segment below 0.0031308; for
         * example, 0.214 maps back to about 0.5.
         */
        @JvmStatic
        fun linearToSrgb(value: Float): Float {
            return if (value <= 0.0031308f) {
                value * 12.92f
            } else {
                (Math.pow(value.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
            }
        }

        @JvmStatic
        fun checkWindowSizeStep(size: Int, step: Int) {
            // Rejects any non-positive size or step; with size 0 and step 0 the two values are
            // equal, so the shorter message is chosen.
            if (size <= 0 || step <= 0) {
                val message = if (size != step) {
                    "Both size $size and step $step must be greater than zero."
                } else {
                    "size $size must be greater than zero."
                }
                throw IllegalArgumentException(message.toString())
            }
        }

        // Interpolates two ARGB colors, blending the color channels in linear space.
        @JvmStatic
        fun evaluateArgb(fraction: Float, startValue: Int, endValue: Int): Int {
            // Each channel is shifted, masked to one byte and scaled to 0..1; alpha is used
            // directly, while red, green and blue go through srgbToLinear.
            val startA = (startValue shr 24 and 0xff) / 255.0f
            val startR = srgbToLinear((startValue shr 16 and 0xff) / 255.0f)
            val startG = srgbToLinear((startValue shr 8 and 0xff) / 255.0f)
            val startB = srgbToLinear((startValue and 0xff) / 255.0f)
            val endR = srgbToLinear((endValue shr 16 and 0xff) / 255.0f)
            val endG = srgbToLinear((endValue shr 8 and 0xff) / 255.0f)
            val endB = srgbToLinear((endValue and 0xff) / 255.0f)
            val endA = (endValue shr 24 and 0xff) / 255.0f
            // Fraction 0 yields the start color and 1 the end color; halfway between black and
            // white gives linear 0.5 per channel, which converts back to about 188, not 128.
            val a = (endA - startA) * fraction + startA
            val r = (endR - startR) * fraction + startR
            val g = (endG - startG) * fraction + startG
            val b = (endB - startB) * fraction + startB
            val red = linearToSrgb(r) * 255.0f
            val green = linearToSrgb(g) * 255.0f
            val blue = linearToSrgb(b) * 255.0f
            // Each channel is rounded separately and shifted into its own byte; alpha above 127
            // sets the sign bit, which is how packed ARGB ints represent such colors.
            val alphaBits = Math.round(a * 255.0f) shl 24
            val rgBits = (Math.round(red) shl 16) or alphaBits or (Math.round(green) shl 8)
            return Math.round(blue) or rgBits
        }

        @JvmStatic
        fun getMimeType(extension: String?): String {
            // Matching is exact and case-sensitive, so "JPG" or ".png" fall through to
            // application/octet-stream, just as a null extension does.
            if (extension != null) {
                return when (extension) {
                    "js" -> "text/javascript"
                    "css" -> "text/css"
                    "eot" -> "application/x-font-opentype"
                    "htm" -> "text/html"
                    "ico" -> "image/x-icon"
                    "jpg" -> "image/jpeg"
                    "m4v" -> "video/x-m4v"
                    "mp4" -> "video/mp4"
                    "mov" -> "video/quicktime"
                    "png" -> "image/png"
                    "svg" -> "image/svg+xml"
                    "ttf" -> "application/x-font-opentype"
                    "html" -> "text/html"
                    "jpeg" -> "image/jpeg"
                    "json" -> "application/json"
                    "wasm" -> "application/wasm"
                    "webm" -> "video/webm"
                    "woff" -> "application/x-font-opentype"
                    else -> "application/octet-stream"
                }
            }
            return "application/octet-stream"
        }

        @UiThread
        @JvmStatic
        fun initApm(params: ApmInitParams, callback: ApmCallback) {
            // The callback is replaced before the initialized check, so a repeated call still
            // updates it even though the rest of setup is skipped.
            apmCallback = callback

            if (ApmFlags.initialized) {
                return
            }

            val config = params.config
            // When APM is disabled, ApmFlags.initialized stays false, so a later call with an
            // enabled config can still run the full setup.
            if (!config.isApmEnable) {
                return
            }
            val logSink = params.logSink
            // A null logSink leaves AppLogger.sink unchanged.
            if (logSink != null) {
                AppLogger.sink = logSink
            }

            val productId = params.productId
            // Reports the product id and host version through two separate reporters, each with
            // its own event code.
            ApmCatalyticHolder.apmCatalytic.report(productId, 513, HostInfo.getHostVersionName())
            PlatformCatalyticHolder.apmCatalytic.report(productId, 514, HostInfo.getHostVersionName())

            val performanceListener = AppPerformanceListener
            // The dispatcher holds this listener through a WeakReference, while the lifecycle
            // manager below is given the object itself.
            PerformanceListenerDispatcher.listeners.add(WeakReference(performanceListener))

            // ApmRuntime is filled before the checks below, because they read remoteConfig and
            // enabled from it rather than from the local config.
            ApmRuntime.params = params
            ApmRuntime.remoteConfig = config
            ApmRuntime.enabled = true

            val lifecycleListeners = PerformanceActivityLifecycleManager.performanceListeners
            lifecycleListeners.add(performanceListener)
            lifecycleListeners.add(NetworkPerformanceListener)

            // A threshold of zero or less falls back to 30; for example, -1 gives 30, while 50
            // stays 50.
            UploadQueue.uploadThreshold = if (ApmRuntime.remoteConfig.uploadThreshold <= 0) {
                30
            } else {
                ApmRuntime.remoteConfig.uploadThreshold
            }
            UploadQueue.sampleRate = ApmFlags.defaultSampleRate

            if (ApmRuntime.isSamplerEnabled()) {
                ApmSampler.start()
            }

            if (ApmRuntime.enabled) {
                if (ApmRuntime.remoteConfig.isLagEnable) {
                    PerformanceActivityLifecycleManager.lagListeners.add(PerformanceLagManager)
                }
            }

            if (ApmRuntime.enabled) {
                if (ApmRuntime.remoteConfig.isOomEnable) {
                    // The builder supplies only the hprof uploader. Every other OOM setting is
                    // passed by position to the OOMMonitorConfig constructor, and two of them are
                    // read from Builder.b and Builder.c and converted to Float and Int.
                    val builder = OOMMonitorConfig.Builder()
                    builder.a_5 = KoomUploadHprofImpl()
                    val oomConfig = OOMMonitorConfig(
                        5,
                        1296000000,
                        (OOMMonitorConfig.Builder.b.value as Number).toFloat(),
                        1000,
                        (OOMMonitorConfig.Builder.c.value as Number).toInt(),
                        0.05f,
                        3,
                        0.9f,
                        350000,
                        15000L,
                        true,
                        null,
                        builder.a_5
                    )

                    // The monitor class is taken from the first type argument of the config's generic superclass.
                    var genericSuperclass: Type? = OOMMonitorConfig::class.java.genericSuperclass
                    // Climbs through plain Class superclasses until a parameterized one appears;
                    // reaching null or any other Type ends the loop and fails the check below.
                    while (genericSuperclass is Class<*>) {
                        genericSuperclass = genericSuperclass.genericSuperclass
                    }
                    if (genericSuperclass !is ParameterizedType) {
                        throw RuntimeException("config must be parameterized")
                    }
                    val monitorClass = genericSuperclass.actualTypeArguments[0] as Class<*>
                    val monitors = MonitorRegistry.monitors
                    // A monitor already registered for this class is kept and not initialized
                    // again; the loop below starts either way.
                    if (!monitors.containsKey(monitorClass)) {
                        // A singleton object exposes a static INSTANCE field; if reading it
                        // throws, a new instance is built through the no-arg constructor, and a
                        // failure there propagates out of initApm.
                        val monitor = try {
                            monitorClass.getDeclaredField("INSTANCE").get(null) as Monitor<OOMMonitorConfig>
                        } catch (e: Throwable) {
                            monitorClass.newInstance() as Monitor<OOMMonitorConfig>
                        }
                        monitors[monitorClass] = monitor
                        // A new monitor starts with the shared monitor config and this OOM config.
                        monitor.init(MonitorRegistry.commonConfig, oomConfig)
                    }
                    OOMMonitor.startLoop(true, false, 15000L)
                }
            }

            if (ApmRuntime.enabled) {
                // Attaches TooLargeTool logging to the context from params, using a
                // TooLargeListener formatter and a TooLargeConfig logger.
                if (ApmRuntime.remoteConfig.isTooLargeToolEnable) {
                    val formatter = TooLargeListener()
                    val logger = TooLargeConfig(3, "TooLargeTool")
                    TooLargeTool.startLogging(params.context, formatter, logger)
                }
            }

            // Set only after every enabled step has returned; an exception above leaves the flag
            // false, so a later call runs setup again.
            ApmFlags.initialized = true
        }

        @JvmStatic
        fun isSpecialProduct(): Boolean {
            // Compares the device app config's product id with one fixed id.
            return DeviceUtils.getInstance().appConfig.productId == 5000026
        }

        @JvmStatic
        fun KotlinType.isFlexible(): Boolean {
            // Unwraps first, so a wrapped flexible type also counts as flexible.
            return unwrap() is FlexibleType
        }

        @JvmStatic
        fun KotlinType.lowerIfFlexible(): SimpleType {
            // Returns the lower bound of a flexible type, or the type itself when it is already
            // simple; any other unwrapped kind throws.
            return when (val unwrapped = unwrap()) {
                is FlexibleType -> unwrapped.lowerBound
                is SimpleType -> unwrapped
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun <T> parseKeyframes(
            reader: JsonReader,
            composition: LottieComposition,
            scale: Float,
            valueParser: ValueParser<T>
        ): ArrayList<Keyframe<T>> {
            val keyframes = ArrayList<Keyframe<T>>()
            // A string in place of the property object is an expression; it is recorded as a
            // composition warning and yields an empty list.
            if (reader.peek() == JsonToken.STRING) {
                composition.addWarning("Lottie doesn't support expressions.")
                return keyframes
            }
            reader.beginObject()
            while (reader.hasNext()) {
                val name = reader.nextName()
                // Only the k field carries keyframe data; every other field is skipped.
                if (name != "k") {
                    reader.skipValue()
                    continue
                }
                if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                    reader.beginArray()
                    // An array that starts with a number is parsed as one keyframe with the flag
                    // false; otherwise each array element is parsed with the flag true.
                    if (reader.peek() == JsonToken.NUMBER) {
                        keyframes.add(KeyframeParser.parse(reader, composition, scale, valueParser, false))
                    } else {
                        while (reader.hasNext()) {
                            keyframes.add(KeyframeParser.parse(reader, composition, scale, valueParser, true))
                        }
                    }
                    reader.endArray()
                    continue
                }
                // A k value that is not an array is parsed as a single keyframe with the flag
                // false.
                keyframes.add(KeyframeParser.parse(reader, composition, scale, valueParser, false))
            }
            reader.endObject()
            // End frames are linked only after all keyframes are collected, because each one needs
            // its successor's start.
            setEndFrames(keyframes)
            return keyframes
        }

        // Each keyframe ends where the next one starts; a trailing keyframe without a value is dropped.
        @JvmStatic
        fun <T> setEndFrames(keyframes: ArrayList<Keyframe<T>>) {
            val size = keyframes.size
            var i = 0
            if (size == 0) {
                return
            }
            val lastIndex = size - 1
            // For three keyframes starting at 0, 10 and 20, the first two get end frames 10 and
            // 20, and the last keeps its own end frame.
            while (i < lastIndex) {
                val keyframe = keyframes[i]
                i++
                keyframe.endFrame = keyframes[i].startFrame
            }
            val lastKeyframe = keyframes[lastIndex]
            if (lastKeyframe.startValue == null) {
                keyframes.remove(lastKeyframe)
            }
        }

        @JvmStatic
        fun throwIfFatal(e: Throwable) {
            // Rethrows virtual machine errors, thread death and linkage errors; any other
            // throwable returns normally and is left for the caller to handle.
            if (e is VirtualMachineError) {
                throw e
            }
            if (e is ThreadDeath) {
                throw e
            }
            if (e is LinkageError) {
                throw e
            }
        }

        @JvmStatic
        fun KotlinType.upperIfFlexible(): SimpleType {
            return when (val unwrapped = unwrap()) {
                is FlexibleType -> unwrapped.upperBound
                is SimpleType -> unwrapped
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
