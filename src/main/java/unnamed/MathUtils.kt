package unnamed

import kotlin.math.roundToInt

/**
 * Rounding for layout sizes measured as floats.
 */
object MathUtils {
    /** Rounds to the nearest Int, halves away from zero. */
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()
}
