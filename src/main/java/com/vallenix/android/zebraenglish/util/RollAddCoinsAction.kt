/*
 * Adds coins to the shared CoinsPointManager. It first writes a capped preview to the point text,
 * then raises pointValue by add, and finally either sends a put-point request or copies the new
 * total into UserPointHelper's cached point.
 */
package com.vallenix.android.zebraenglish.util

import com.vallenix.android.zebraenglish.episode.util.UserPointHelper
import unnamed.AddedPointFactory
import unnamed.CoinsPointManager

class RollAddCoinsAction(private val coinsPointManager: CoinsPointManager,
                         private val add: Int,
                         private val callAddPoint: Boolean,
                         private val count: Int,
                         private val comeFromSubject: Int)
    : () -> Unit {
    override fun invoke() {
        val pointAdd = with(coinsPointManager) {
            // Only pending coins feed the preview: pendingCoins 3 with add 5 gives pointAdd 3, and
            // zero or negative pending gives 0.
            if (pendingCoins > 0) {
                minOf(pendingCoins, add)
            } else 0
        }
        // 适当本地增加未领取, 让增长的动画显得真实
        with(coinsPointManager) {
            pointTextView?.run {
                text = pointValue.run {
                    // The shown value is capped, so 99990 plus 20 shows 99999, and anything above
                    // 99999 shows 99999+.
                    if (this > 99999) {
                        "99999+"
                    } else {
                        val plusRemain = this + pointAdd
                        (if (plusRemain < 99999) {
                            plusRemain
                        } else {
                            99999
                        }).toString()
                    }
                }
            }
            // The stored total grows by the full add, not by the capped preview amount.
            pointValue += add
            if (callAddPoint) {
                buildPutPointCall(AddedPointFactory.create(count, comeFromSubject, 0), add, 0)
            } else {
                UserPointHelper.userPointMayNull?.apply {
                    point = coinsPointManager.pointValue
                    UserPointHelper.userPointMayNull = this
                }
            }
        }
    }
}
