/*
 * Provides user point (coin) operations on top of the point cached in UserPointHelper. It creates
 * added-point records, reads the cache, binds coin views to it, fetches fresh data and uploads a
 * point gain with retries. putPointWithRetry is the only method in this object that assigns the
 * cache. After a successful upload it stores a copy of the server's answer, which later
 * getUserPoint and bindPointViews calls read.
 */
package com.zebra.service.account

import android.widget.ImageView
import android.widget.TextView
import com.vallenix.android.network.data.ApiCall
import com.vallenix.android.zebraenglish.account.UserPointApi
import com.vallenix.android.zebraenglish.data.AddedPoint
import com.vallenix.android.zebraenglish.data.UserPoint
import com.vallenix.android.zebraenglish.episode.util.UserPointData
import com.vallenix.android.zebraenglish.episode.util.UserPointHelper
import com.vallenix.android.zebraenglish.util.CoinsTag
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AddedPointFactory
import unnamed.CoinsAnimNewHelper
import unnamed.CoinsPointManager
import unnamed.CoinsTextBinder
import unnamed.TreeLogger
import unnamed.UserManager
import unnamed.UserPointCallback
import unnamed.UserPointProvider

object UserPointsHelperImpl : UserPointProvider {

    @JvmField
    val logger = TreeLogger.tree.tag("UserPointsHelper")

    override fun createAddedPoint(point: Int, pointRemainToday: Int): AddedPoint {
        return AddedPointFactory.create(point, pointRemainToday, 0)
    }

    override fun getUserPoint(): UserPoint? = UserPointHelper.userPointMayNull


    override fun bindPointViews(
        pointTextView: TextView?,
        tipImageViewFirst: ImageView?,
        tipImageViewSecond: ImageView?,
    ): CoinsPointManager {
        // pendingCoins starts at 200 only as a default for when no point is cached. With a cached
        // point, pointRemainToday replaces it and the text view shows the cached point value.
        val manager = CoinsPointManager().apply {
            pendingCoins = 200
            pointListener = CoinsAnimNewHelper()
            this.pointTextView = pointTextView
            this.tipImageView = tipImageViewFirst
            this.tipImageViewSecond = tipImageViewSecond
            // Fill in the cached user point, if there is one.
            UserPointHelper.userPointMayNull?.let { userPoint ->
                pointValue = userPoint.point
                pendingCoins = userPoint.pointRemainToday
                CoinsTextBinder.bind(pointTextView, pointValue)
                TreeLogger.tree.tag(CoinsTag.ZCoinsInternal.tag)
                    .info("getJsonData successfully, addCoinsRemain:$pendingCoins, point:$pointValue")
            }
        }
        return manager
    }

    override fun requireUserPoint(): UserPoint {
        return UserPointHelper.userPointPropNonNull
    }

    override suspend fun fetchUserPointData(forceRefresh: Boolean): UserPointData? =
        UserPointHelper.getPoint(forceRefresh)

    // Uploads the point, retrying up to maxRetries times with retryDelayMillis between attempts,
    // and stores the returned point locally.
    override suspend fun putPointWithRetry(point: AddedPoint, retryDelayMillis: Long, maxRetries: Int): UserPoint? {
        var userPoint: UserPoint? = null
        var attempt = 0
        // The loop allows maxRetries + 1 attempts in total. For example, maxRetries = 2 gives
        // attempts 0, 1 and 2. The delay follows only the first two failures, because the attempt
        // >= maxRetries check exits before delaying.
        while (attempt <= maxRetries) {
            // Suspends until UserPointCallback resumes the continuation. A null result counts as a
            // failed attempt and triggers a retry.
            userPoint = suspendCancellableCoroutine<UserPoint?> { continuation ->
                ApiCall(UserPointApi.service
                    .putPoint(UserManager.getInstance().userId, point))
                    .enqueue(null, UserPointCallback(continuation))
            }
            if (userPoint != null) break
            if (attempt >= maxRetries) break
            logger.warn("Retrying postAddPoint, attempt: ${attempt + 1} of $maxRetries")
            delay(retryDelayMillis)
            attempt++
        }
        // Also reached without any request when maxRetries is negative, because the loop condition
        // fails at once.
        if (userPoint == null) {
            logger.error("postAddPoint failed after $maxRetries retries")
            return null
        }
        // Caches a fresh copy of the four point fields rather than the server object itself. The
        // caller still receives the server object.
        val localPoint = UserPoint()
        localPoint.point = userPoint.point
        localPoint.pointRemainToday = userPoint.pointRemainToday
        localPoint.updatedTime = userPoint.updatedTime
        localPoint.dailyUserPointLimit = userPoint.dailyUserPointLimit
        logger.debug("buildPutPointCall successfully, userPoint: $userPoint, localPoint: $localPoint")
        UserPointHelper.userPointMayNull = localPoint
        return userPoint
    }
}
