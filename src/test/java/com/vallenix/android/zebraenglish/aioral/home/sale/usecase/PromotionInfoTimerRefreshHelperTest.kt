/*
 * Feeds the same promotion content to the helper twice, then advances the main looper past the
 * soonest end and expects the refresh callback to run exactly once.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.usecase

import android.os.Looper
import com.vallenix.android.network.storage.NetworkStore
import com.vallenix.android.zebraenglish.aioral.home.sale.data.PromotionActivityInfo
import com.vallenix.android.zebraenglish.aioral.home.sale.data.TimeRange
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The lesson tab refreshes when its soonest promotion ends, once, however often its content came in. */
@RunWith(RobolectricTestRunner::class)
class PromotionInfoTimerRefreshHelperTest {

    @Test
    fun refreshesOnceAtTheSoonestEnd() {
        // Main.immediate runs on the main looper, so idling the looper drives the helper's timer.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        var refreshes = 0
        val helper = PromotionInfoTimerRefreshHelper(scope) { refreshes++ }
        val now = NetworkStore.getInstance().serverTime
        // Each promotion began a second before now by server time and ends endsIn ms after now.
        fun promotion(endsIn: Long) = PromotionActivityInfo(TimeRange(now - 1000, now + endsIn), 1, "Sale", "selling", null, false, null, null)
        val content = listOf(listOf(promotion(2_000)), listOf(promotion(60_000)))

        helper.resetTimerWithNewContent(content)
        helper.resetTimerWithNewContent(content)
        // Ten seconds passes the 2 s end but not the 60 s one, so only the soonest end can fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(1, refreshes)
        scope.cancel()
    }
}
