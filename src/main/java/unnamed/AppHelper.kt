/*
 * Collects unrelated helpers in one class. The instance side implements several callback
 * interfaces: logging through android.util.Log, JSON value parsing, window-insets setup, a remote
 * feature switch, and web view cookie hooks that throw. The companion holds static utilities:
 * collecting overrides for a class descriptor, stripping identifier prefixes, extracting a URL
 * host, uploading the current user's time zone, a lazily created SharedComponent, ordering the
 * screen sides, parsing Lottie animatable values and showing a custom toast. The only state shared
 * across calls is in the companion fields and the SharedComponent singleton.
 */
package unnamed

import android.annotation.TargetApi
import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.JsonReader
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity

import com.airbnb.lottie.LottieComposition
import com.huawei.secure.android.common.util.LogsUtil
import com.xingin.xhssharesdk.log.IShareLogger
import com.zebra.android.common.base.YtkActivity
import com.zebra.android.lib.libCommon.LibCommonConfigManager
import com.zebra.android.service.account.config.TimeZoneConfig
import com.zebra.service.account.AccountServiceApi
import com.zebra.service.config.ConfigServiceApi

import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.util.AbstractCollection

import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil

class AppHelper : MemberHelper, FeatureSwitchListener, ValueParser,
    LottieValueParser, EventTracker, IShareLogger, X5WebViewHost {

    companion object {

        @JvmField
        var appContext: Context? = null
        @JvmField
        var pendingWidth: Int = 0
        @JvmField
        var pendingHeight: Int = 0

        @JvmField
        val instance = AppHelper()
        @JvmField
        val secondaryInstance = AppHelper()
        @JvmField
        val tertiaryInstance = AppHelper()

        /**
         * Delegates to collectOverridesInto with isStatic set to false. It differs from
         * collectOverridesForStatic only in that flag and in its parameter types.
         */
        @JvmStatic
        fun collectOverridesNonStatic(
            name: Identifier,
            membersFromSupertypes: AbstractCollection<*>,
            membersFromCurrent: Collection<*>,
            classDescriptor: ContainingClass,
            errorReporter: ErrorReporter2,
            overridingUtil: OverridingUtil
        ): LinkedHashSet<Any?> =
            collectOverridesInto(
                name = name,
                membersFromSupertypes = membersFromSupertypes,
                membersFromCurrent = membersFromCurrent,
                classDescriptor = classDescriptor,
                errorReporter = errorReporter,
                overridingUtil = overridingUtil,
                isStatic = false
            )

        /**
         * Strips [prefix] from the name and, depending on the arguments, prepends [replacement]
         * or lowercases the leading upper-case run of the remainder.
         */
        @JvmStatic
        fun stripNamePrefix(
            name: Identifier,
            prefix: String,
            replacement: String? = null,
            lowercaseFirst: Boolean = true
        ): Identifier? {
            // A special name is never stripped, so the result is null.
            if (name.isSpecial) return null

            val identifier = name.asString()
            // Null unless the name begins with prefix and has at least one character after it. For
            // example, "get" with prefix "get" yields null.
            if (!KotlinStringUtils.startsWith(identifier, prefix, false) ||
                identifier.length == prefix.length
            ) {
                return null
            }

            val first = identifier[prefix.length]
            // A lowercase ASCII letter right after the prefix rejects the name. For example,
            // "getter" with prefix "get" gives null, while digits and other characters pass this
            // check.
            if (first in 'a'..'z') return null

            return when {
                // The replacement is joined to the remainder without any case change, and the
                // result is not checked for validity. For example, "getName" with prefix "get" and
                // replacement "set" gives "setName".
                replacement != null -> {
                    val updated = buildString {
                        append(replacement)
                        append(identifier.removePrefix(prefix))
                    }
                    Identifier.identifier(updated)
                }
                // With lowercaseFirst false and no replacement, the original name comes back
                // unchanged, prefix included.
                !lowercaseFirst -> name
                else -> {
                    var remainder = identifier.removePrefix(prefix)
                    if (remainder.isNotEmpty() && CommonHelper2.isUpperAsciiAt(0, remainder)) {
                        remainder = when {
                            // When only the first character of the remainder is upper case, only
                            // that character is lowered. If isUpperAsciiAt accepts A–Z, "getName"
                            // becomes "name" and "getA" becomes "a".
                            remainder.length == 1 || !CommonHelper2.isUpperAsciiAt(1, remainder) -> {
                                val leading = remainder[0]
                                if (leading in 'A'..'Z') {
                                    Character.toLowerCase(leading).toString() + remainder.substring(1)
                                } else {
                                    remainder
                                }
                            }

                            else -> {
                                // Here both index 0 and index 1 are upper case, so any first
                                // non-upper index is at least 2 and the minus one stays in range.
                                // The last capital of the run is kept as the start of the next
                                // word. Traced: "getURLValue" leaves "URLValue", the first
                                // non-upper index is 4, "URL" is lowered to "url" and "Value" is
                                // kept, giving "urlValue".
                                val firstNonUpperIndex = remainder.indices.firstOrNull { index ->
                                    !CommonHelper2.isUpperAsciiAt(index, remainder)
                                }

                                when {
                                    // An all-capital remainder is lowered whole. For example,
                                    // "getURL" gives "url".
                                    firstNonUpperIndex == null -> CommonHelper2.toLowerAscii(remainder)
                                    else ->
                                        CommonHelper2.toLowerAscii(
                                            remainder.substring(0, firstNonUpperIndex - 1)
                                        ) + remainder.substring(firstNonUpperIndex - 1)
                                }
                            }
                        }
                    }
                    // If the rewritten remainder is not a valid identifier, the function returns
                    // null instead of a name.
                    remainder
                        .takeIf(Identifier::isValidIdentifier)
                        ?.let(Identifier::identifier)
                }
            }
        }

        /**
         * Delegates to collectOverridesInto with isStatic set to true.
         */
        @JvmStatic
        fun collectOverridesForStatic(
            name: Identifier,
            membersFromSupertypes: Collection<*>,
            membersFromCurrent: AbstractCollection<*>,
            classDescriptor: LazyJavaClassDescriptor,
            errorReporter: StudentVadStatusUseCase,
            overridingUtil: OverridingUtil
        ): LinkedHashSet<Any?> =
            collectOverridesInto(
                name = name,
                membersFromSupertypes = membersFromSupertypes,
                membersFromCurrent = membersFromCurrent,
                classDescriptor = classDescriptor,
                errorReporter = errorReporter,
                overridingUtil = overridingUtil,
                isStatic = true
            )

        @JvmStatic
        fun findNamedMember(
            name: Identifier,
            classDescriptor: ContainingClass
        ): FunctionParameterDescriptor? {
            // The name is looked up only when the class has exactly one supertype. With zero or
            // several supertypes the result is null.
            val supertypes = classDescriptor.getSupertypes()
            if (supertypes.size != 1) {
                return null
            }

            // Returns the first descriptor from that supertype's e() whose name equals name, or
            // null when none matches.
            return supertypes.iterator().next().e().firstOrNull { descriptor ->
                descriptor.getName() == name
            }
        }

        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        @JvmStatic
        fun getHostFromUrl(url: String?): String? {
            // Null or empty input is returned as it came, so null stays null and "" stays "".
            if (url.isNullOrEmpty()) {
                if (!TextUtils.isEmpty("url is null")) {
                    Log.i("UriUtil", LogsUtil.a("url is null"))
                }
                return url
            }

            try {
                // Anything that is not an http or https URL yields an empty string instead of a
                // host.
                if (!URLUtil.isNetworkUrl(url)) {
                    LogsUtil.b("UriUtil", "url don't starts with http or https")
                    return ""
                }

                var ip = url.replace(Regex("[\\\\#]"), "/")
                val uri = URL(ip)
                ip = uri.host
                return ip
            } catch (e: MalformedURLException) {
                LogsUtil.b("UriUtil", "getHostByURI error  MalformedURLException : " + e.message)
                return ""
            }
        }

        @JvmStatic
        fun collectOverridesInto(
            name: Identifier,
            membersFromSupertypes: Collection<*>,
            membersFromCurrent: Collection<*>,
            classDescriptor: ContainingClass,
            errorReporter: ErrorReporter2,
            overridingUtil: OverridingUtil,
            isStatic: Boolean
        ): LinkedHashSet<Any?> {
            // A fresh set is created on every call. The override pass gets a
            // CollectingOverrideHandler built over this set, and the same set is returned, keeping
            // insertion order.
            val overridesInClass = LinkedHashSet<Any?>()
            overridingUtil.h(
                name,
                membersFromSupertypes,
                membersFromCurrent,
                classDescriptor,
                CollectingOverrideHandler(errorReporter, overridesInClass, isStatic)
            )
            return overridesInClass
        }

        @JvmStatic
        fun uploadTimeZone(
            config: TimeZoneConfig,
            timeZoneId: String?,
            timeZoneName: String?,
            continuation: CoroutineContinuation
        ): Any? {
            // The current user's id is sent as a string. The continuation is passed through, so
            // the result is whatever the API call returns for it.
            val userId = AccountServiceApi.getUserLogic().getUserId().toString()
            return config.api.uploadTimeZone(userId, timeZoneId, timeZoneName, continuation)
        }

        @JvmStatic
        fun getSharedComponent(): SharedComponent? {
            // The instance is checked, then rechecked under the class lock, so threads that race
            // on the first call create only one SharedComponent.
            if (SharedComponent.instance == null) {
                synchronized(SharedComponent::class.java) {
                    if (SharedComponent.instance == null) {
                        SharedComponent.instance = SharedComponent()
                    }
                }
            }
            return SharedComponent.instance
        }

        @JvmStatic
        fun getScreenSizePair(): Pair<Int, Int> {
            // A config flag picks between live display metrics and the cached ScreenMetrics
            // values. The same choice applies to width and height.
            val screenWidth =
                if (LibCommonConfigManager.a().isGetLatestScreenSize) AppInfo.getDisplayMetrics2().widthPixels
                else ScreenMetrics.SCREEN_WIDTH
            val screenHeight =
                if (LibCommonConfigManager.a().isGetLatestScreenSize) AppInfo.getDisplayMetrics2().heightPixels
                else ScreenMetrics.SCREEN_HEIGHT
            // The pair is always ordered smaller side first, whatever the orientation. For
            // example, 1920×1080 in landscape gives (1080, 1920).
            return if (screenWidth <= screenHeight) {
                screenWidth to screenHeight
            } else {
                screenHeight to screenWidth
            }
        }

        /**
         * The tag argument is not used, and the value depends only on the ordered screen pair.
         */
        @JvmStatic
        fun getLargerScreenSide(frogFromTag: String): Int = getScreenSizePair().second

        @JvmStatic
        fun getSmallerScreenSide(frogFromTag: String): Int = getScreenSizePair().first

        /**
         * Any negative value maps to lowerBound. Zero and every positive value map to upperBound.
         */
        @JvmStatic
        fun boundForSign(value: Long): Long =
            if (value < 0L) DurationLimits.lowerBound else DurationLimits.upperBound

        /**
         * These Lottie parsers differ only in the value parser and the keyframe scale. Colors and
         * integers use 1.0, points always use dpScale, and floats use dpScale only when isDp is
         * true.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseColorValue(reader: JsonReader, composition: LottieComposition): AnimatableColorValue =
            AnimatableColorValue(KeyframesParser.parse(reader, composition, 1.0f, ColorParser.INSTANCE))

        @JvmStatic
        @Throws(IOException::class)
        fun parseFloatValue(reader: JsonReader, composition: LottieComposition, isDp: Boolean): AnimatableFloatValue =
            AnimatableFloatValue(
                KeyframesParser.parse(reader, composition, if (isDp) LottieUtils.dpScale() else 1.0f, FloatParser.INSTANCE)
            )

        @JvmStatic
        @Throws(IOException::class)
        fun parseIntegerValue(reader: JsonReader, composition: LottieComposition): AnimatableIntegerValue =
            AnimatableIntegerValue(KeyframesParser.parse(reader, composition, 1.0f, IntegerParser.INSTANCE))

        @JvmStatic
        @Throws(IOException::class)
        fun parsePointValue(reader: JsonReader, composition: LottieComposition): AnimatablePointValue =
            AnimatablePointValue(KeyframesParser.parse(reader, composition, LottieUtils.dpScale(), PointParser.INSTANCE))

        @JvmStatic
        fun showToast(application: Application?, message: String?) {
            // Without an Application no view is inflated and no toast is shown.
            if (application == null) {
                return
            }
            val view: View = LayoutInflater.from(application)
                .inflate(R.layout.tutor_common_view_toast, null, false) as RelativeLayout
            view.findViewById<TextView>(R.id.toastText).text = message
            // If the inflated layout contains the eye-shield mask, it is removed from its
            // container before display.
            val container = view.findViewById<FrameLayout>(R.id.dialogEyeShieldMaskContainer)
            val eyeShieldMask = container.findViewById<View>(R.id.tutor_eyeShieldMask)
            if (eyeShieldMask != null) {
                container.removeView(eyeShieldMask)
            }
            // The toast uses the custom view, is centered with no offset and lasts the short
            // duration.
            val toast = Toast(application)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.view = view
            toast.duration = Toast.LENGTH_SHORT
            toast.show()
        }
    }

    /**
     * The logging callbacks pass tag, message and throwable straight to android.util.Log at the
     * matching level.
     */
    override fun i(tag: String?, msg: String?) {
        Log.i(tag, msg)
    }

    override fun prepareCustomerService() {
        // The helper getter is called only for its side effect, and its result is dropped. When no
        // customer service is held, nothing happens.
        CustomerServiceHolder.customerService?.getCustomerServiceHelper()
    }

    override fun d(tag: String?, msg: String?) {
        Log.d(tag, msg)
    }

    override fun v(tag: String?, msg: String?) {
        Log.v(tag, msg)
    }

    override fun e(tag: String?, msg: String?, throwable: Throwable?) {
        Log.e(tag, msg, throwable)
    }

    override fun w(tag: String?, msg: String?, throwable: Throwable?) {
        Log.w(tag, msg, throwable)
    }

    @Throws(IOException::class)
    override fun parseValue(
        jsonReader: com.bramenia.lottie.parser.moshi.JsonReader,
        scale: Float
    ): Any? {
        val value = JsonValueParser2.parse(jsonReader, scale)
        return value
    }

    override fun applyWindowInsets(activity: YtkActivity, view: View?) {
        val androidBugHelper = AndroidBugHelper()
        // Falls back to the first child of the activity content frame. If that lookup throws, the
        // error is logged and no listener is set; if the frame has no child, no listener is set
        // either.
        val contentView = view ?: runCatching {
            (activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)
        }.onFailure {
            AndroidBugHelper.androidBugLogger.error(it, "$activity get ID_ANDROID_CONTENT onFailure ")
        }.getOrNull() ?: return

        ViewCompat.setOnApplyWindowInsetsListener(
            contentView,
            WindowInsetsHandler(androidBugHelper)
        )
    }

    override fun onActivityAttached(activity: FragmentActivity) {
        // null implementation
    }

    override fun trackEvent(url: String?, cookieString: String) {
        // This web view hook always throws IllegalStateException, as do clearCookies, flush and
        // removeExpiredCookies, so callers in this build must not reach any of them.
        throw IllegalStateException("Should not use x5webView in google play channel")
    }

    override fun isPopDirectionAnimationEnabled(): Boolean {
        // The remote switch defaults to true when it is not configured.
        return ConfigServiceApi.getSwitchManager().getSwitch("webapp.activity.animation.popDirection.enable", true)
    }

    /**
     * Breadcrumbs are never converted, because the result is always null.
     */
    override fun convert(breadcrumb: io.sentry.a): io.sentry.rrweb.b? {
        return null
    }

    override fun clearCookies() {
        throw IllegalStateException("Should not use x5webView in google play channel")
    }

    override fun flush() {
        throw IllegalStateException("Should not use x5webView in google play channel")
    }

    override fun removeExpiredCookies() {
        throw IllegalStateException("Should not use x5webView in google play channel")
    }
}
