/*
 * Suspends to load the user's points, then, on success with a non-null point, copies the remote
 * totals into the shared CoinsPointManager and redraws its point text.
 */
package com.vallenix.android.zebraenglish.util

import com.vallenix.android.zebraenglish.episode.util.UserPointHelper
import unnamed.CoinsPointManager
import unnamed.CoinsTextBinder

class FetchUserPointAction(private val coinsPointManager: CoinsPointManager) {

    suspend operator fun invoke() {
        val userPointData = UserPointHelper.getPoint(false)
        with(coinsPointManager) {
            if (userPointData.isSuccess) {
                userPointData.userPoint?.let {
                    // Non-remote data leaves the manager's values unchanged, but the text is still
                    // rebound to the existing pointValue.
                    if (userPointData.useRemote) {
                        pointValue = it.point
                        pendingCoins = it.pointRemainToday
                    }
                    CoinsTextBinder.bind(pointTextView, pointValue)
                }
            }
        }
    }
}
