/*
 * Groups helpers that share no state. The instance side measures usable screen height, reports
 * descriptor errors by throwing IllegalStateException, and supplies a fixed tag. The companion
 * holds static functions. These convert between sRGB and linear light, which evaluateArgb uses to
 * blend colors. Others turn byte counts into megabytes, build random dashless hex ids, resolve
 * identifiers from a StringIndexResolver, and detect a cancellation exception by class name.
 */
package unnamed

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

import io.sentry.util.Random

import java.util.ArrayList
import java.util.UUID

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations

class StudentVadStatusUseCase : ScreenHeightCalculator, DescriptorErrorReporter, BizTag {

    /**
     * Both reporter callbacks fail at once with IllegalStateException, so the error propagates to
     * whoever invoked the reporter.
     */
    override fun onCannotInferVisibility(descriptor: CallableMemberDescriptor) {
        throw IllegalStateException("Cannot infer visibility for $descriptor")
    }

    override fun onIncompleteHierarchy(descriptor: ResolvedClass, list: ArrayList<*>) {
        throw IllegalStateException(
            "Incomplete hierarchy for class " + descriptor.name + ", unresolved classes " + list
        )
    }

    /**
     * Uses the real display size, which includes system bars. A square display counts as portrait.
     * Example: 1080×2400 with a 126 px navigation bar gives 2274, while landscape 2400×1080
     * returns 1080.
     */
    override fun getScreenHeight(context: Context): Int {
        val point = Point()
        val windowManager = context.getSystemService("window") as WindowManager
        windowManager.defaultDisplay.getRealSize(point)
        val x = point.x
        val y = point.y
        // in portrait, the navigation bar height is excluded
        return if (x <= y) y - SystemBarUtils.getNavigationBarHeight(context) else y
    }

    override fun getTag(): String {
        return "StudentVadStatusUseCase"
    }

    companion object {
        @JvmField
        val AI_ORAL_MISSION_LIST_KEYS = arrayOf("aiOralMissionList")

        /**
         * INSTANCE and DEFAULT are separate objects, but the class has no fields, so they behave
         * the same.
         */
        @JvmField
        val INSTANCE = StudentVadStatusUseCase()

        @JvmField
        val DEFAULT = StudentVadStatusUseCase()

        /**
         * Standard sRGB decoding: linear segment below 0.04045, power 2.4 above. Example: 0.5 →
         * (0.555/1.055)^2.4 ≈ 0.214; 0.04 → 0.04/12.92 ≈ 0.0031.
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
         * Inverse of srgbToLinear, the exponent being 1/2.4. Example: 0.214 → 0.214^0.4167 ≈
         * 0.526, × 1.055 − 0.055 ≈ 0.500, recovering the input above.
         */
        @JvmStatic
        fun linearToSrgb(value: Float): Float {
            return if (value <= 0.0031308f) {
                value * 12.92f
            } else {
                (Math.pow(value.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
            }
        }

        /** Converts a byte count to megabytes; negative counts give -1. */
        @JvmStatic
        fun bytesToMegabytes(bytes: Int): Double {
            if (bytes < 0) {
                return -1.0
            }
            // Divides by 2^20. For example, 524288 gives 0.5 and 0 gives 0.0, and an Int input
            // keeps the result below 2048.
            return bytes.toDouble() / 1048576
        }

        /** Interpolates two ARGB colors, blending the RGB channels in linear space. */
        @JvmStatic
        fun evaluateArgb(fraction: Float, startColor: Int, endColor: Int): Int {
            // Equal colors return unchanged without any conversion.
            if (startColor == endColor) {
                return startColor
            }
            // Channels are read as unsigned bytes: shr keeps the sign bit for alpha ≥ 0x80, and
            // the 0xff mask strips it. Alpha is blended as is; only red, green and blue pass
            // through srgbToLinear and back.
            val startAlpha = (startColor shr 24 and 0xff) / 255.0f
            val startRed = srgbToLinear((startColor shr 16 and 0xff) / 255.0f)
            val startGreen = srgbToLinear((startColor shr 8 and 0xff) / 255.0f)
            val startBlue = srgbToLinear((startColor and 0xff) / 255.0f)
            val endRed = srgbToLinear((endColor shr 16 and 0xff) / 255.0f)
            val endGreen = srgbToLinear((endColor shr 8 and 0xff) / 255.0f)
            val endBlue = srgbToLinear((endColor and 0xff) / 255.0f)
            val alpha = MathUtils.interpolate((endColor shr 24 and 0xff) / 255.0f, startAlpha, fraction, startAlpha)
            val red = MathUtils.interpolate(endRed, startRed, fraction, startRed)
            val green = MathUtils.interpolate(endGreen, startGreen, fraction, startGreen)
            val blue = MathUtils.interpolate(endBlue, startBlue, fraction, startBlue)
            val redValue = linearToSrgb(red) * 255.0f
            val greenValue = linearToSrgb(green) * 255.0f
            val blueValue = linearToSrgb(blue) * 255.0f
            // Packing example: alpha 255, red 255, green 128, blue 0 give 0xFFFF8000.
            val alphaBits = Math.round(alpha * 255.0f) shl 24
            val rgbBits = (Math.round(redValue) shl 16) or alphaBits or (Math.round(greenValue) shl 8)
            return Math.round(blueValue) or rgbBits
        }

        /** Generates a random version 4 UUID as 32 hex characters without dashes. */
        @JvmStatic
        fun generateId(): String {
            val random: Random = io.sentry.util.q.a()
            val bytes = ByteArray(16)
            random.nextBytes(bytes)
            // Forces the version nibble to 4: byte 0xAB becomes 0x4B.
            bytes[6] = ((bytes[6].toInt() and 0xf) or 0x40).toByte()
            // Forces the RFC 4122 variant bits 10: byte 0xFF becomes 0xBF.
            bytes[8] = ((bytes[8].toInt() and 0x3f) or 0x80).toByte()
            var leastSigBits = 0L
            var mostSigBits = 0L
            // Packs bytes big-endian; masking with 0xff stops negative bytes from sign-extending
            // over earlier bits.
            for (i in 0 until 8) {
                mostSigBits = (mostSigBits shl 8) or (bytes[i].toLong() and 0xff)
            }
            for (i in 8 until 16) {
                leastSigBits = (leastSigBits shl 8) or (bytes[i].toLong() and 0xff)
            }
            val uuid = UUID(mostSigBits, leastSigBits)
            val mostSignificantBits = uuid.mostSignificantBits
            val leastSignificantBits = uuid.leastSignificantBits
            val chars = CharArray(32)
            io.sentry.util.u.a(chars, mostSignificantBits)
            val hexDigits = io.sentry.util.u.a
            // Takes the low half four bits at a time, most significant first. ushr keeps each
            // index in 0–15 even when the top bit is set.
            chars[16] = hexDigits[((-0x1000000000000000L and leastSignificantBits) ushr 60).toInt()]
            chars[17] = hexDigits[((0xf00000000000000L and leastSignificantBits) ushr 56).toInt()]
            chars[18] = hexDigits[((0xf0000000000000L and leastSignificantBits) ushr 52).toInt()]
            chars[19] = hexDigits[((0xf000000000000L and leastSignificantBits) ushr 48).toInt()]
            chars[20] = hexDigits[((0xf00000000000L and leastSignificantBits) ushr 44).toInt()]
            chars[21] = hexDigits[((0xf0000000000L and leastSignificantBits) ushr 40).toInt()]
            chars[22] = hexDigits[((0xf000000000L and leastSignificantBits) ushr 36).toInt()]
            chars[23] = hexDigits[((0xf00000000L and leastSignificantBits) ushr 32).toInt()]
            chars[24] = hexDigits[((0xf0000000L and leastSignificantBits) ushr 28).toInt()]
            chars[25] = hexDigits[((0xf000000L and leastSignificantBits) ushr 24).toInt()]
            chars[26] = hexDigits[((0xf00000L and leastSignificantBits) ushr 20).toInt()]
            chars[27] = hexDigits[((0xf0000L and leastSignificantBits) ushr 16).toInt()]
            chars[28] = hexDigits[((0xf000L and leastSignificantBits) ushr 12).toInt()]
            chars[29] = hexDigits[((0xf00L and leastSignificantBits) ushr 8).toInt()]
            chars[30] = hexDigits[((0xf0L and leastSignificantBits) ushr 4).toInt()]
            chars[31] = hexDigits[(0xfL and leastSignificantBits).toInt()]
            return String(chars)
        }

        /**
         * Both parts come from the same index: the qualified name and its local flag.
         */
        @JvmStatic
        fun StringIndexResolver.classIdentifierAt(index: Int): ClassIdentifier {
            return ClassIdentifier.of(qualifiedNameAt(index), isLocalAt(index))
        }

        @JvmStatic
        fun StringIndexResolver.identifierNameAt(index: Int): IdentifierName {
            return IdentifierName.fromString(getString(index))
        }

        /** Walks the class hierarchy looking for the IntelliJ cancellation exception by name. */
        @JvmStatic
        fun isProcessCanceledException(e: Throwable): Boolean {
            // c is non-null on entry, and the loop condition keeps it so. Matching by name also
            // accepts subclasses: a subclass matches on the second pass, while an unrelated
            // exception climbs to Object and returns false.
            var c: Class<*>? = e.javaClass
            do {
                if (c!!.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
                    return true
                }
                c = c.superclass
            } while (c != null)
            return false
        }

        /**
         * Builds a new LazyJavaAnnotations on each call, with the third argument fixed to false.
         */
        @JvmStatic
        fun JavaResolverContext.lazyAnnotations(annotationsOwner: AnnotationOwner): LazyJavaAnnotations {
            return LazyJavaAnnotations(this, annotationsOwner, false)
        }
    }
}
