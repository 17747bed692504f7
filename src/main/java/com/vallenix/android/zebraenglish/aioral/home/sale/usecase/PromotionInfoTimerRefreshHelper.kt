/*
 * Schedules one callback for when the soonest still-running promotion among the given cards ends,
 * measured against server time. Each resetTimerWithNewContent call first cancels the pending timer
 * job. It then works out the delay in a coroutine on the given scope and launches the waiting job
 * on the main dispatcher, which calls onTimerEnd unless a later reset cancels it first.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.usecase

import com.vallenix.android.network.storage.NetworkStore
import com.vallenix.android.zebraenglish.aioral.home.sale.data.PromotionActivityInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PromotionInfoTimerRefreshHelper(
    private val scope: CoroutineScope,
    private val onTimerEnd: () -> Unit
) {
    var timerJob: Job? = null

    fun resetTimerWithNewContent(
        cardPromotionActivityInfoLists: List<List<PromotionActivityInfo?>?>
    ) {
        // New content replaces the old content's timer.
        timerJob?.cancel()
        timerJob = null
        scope.launch {
            // Each card gives the end time of its first promotion that has one, and cards without
            // any are dropped.
            val endTimes = cardPromotionActivityInfoLists.mapNotNull { promotionActivityInfos ->
                promotionActivityInfos?.mapNotNull { it?.timeRange?.endTime }?.firstOrNull()
            }

            val time = NetworkStore.getInstance().serverTime
            val timeLeftList = endTimes.map { it - time }
                .filter { it > 0 }
            // The soonest end: end times 7000, 9000 at server time 6000 give 1000.
            val timerDelay = timeLeftList.minOrNull() ?: return@launch // nothing left to wait for
            timerJob = scope.launch(Dispatchers.Main.immediate) {
                if (timerDelay > 0) {
                    // The extra millisecond makes the callback fire just after the end time rather
                    // than exactly on it.
                    delay(timerDelay + 1)
                }
                onTimerEnd.invoke()
            }
        }
    }
}
