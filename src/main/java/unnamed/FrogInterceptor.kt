package unnamed

import com.bramenia.android.frog.model.FrogData

/**
 * Sees each Frog event before it is stored: returns it (changed or not), or null to drop it.
 */
fun interface FrogInterceptor {
    fun intercept(data: FrogData): FrogData?
}
