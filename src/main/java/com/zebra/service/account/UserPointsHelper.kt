/*
 * Reads and writes the user's points through UserPointHelper and its stored delegate, builds
 * added-point and point-view objects, and sends point additions to the server with retries.
 * putPointWithRetry suspends on each enqueued request until PutPointCallback resumes it, and stops
 * at the first non-null result. On success, it copies the returned values into a new UserPoint and
 * saves that as the local point.
 */
package com.zebra.service.account

import android.widget.ImageView
import android.widget.TextView
import com.vallenix.android.zebraenglish.account.UserPointApi
import com.vallenix.android.zebraenglish.data.AddedPoint
import com.vallenix.android.zebraenglish.data.UserPoint
import com.vallenix.android.zebraenglish.episode.util.UserPointData
import com.vallenix.android.zebraenglish.episode.util.UserPointHelper
import com.vallenix.android.zebraenglish.util.PointView
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AddedPointFactory
import unnamed.IPointView
import unnamed.IUserPointsHelper
import unnamed.LoggerProvider
import unnamed.PrefStore
import unnamed.PutPointCallback

/**
 *  用户积分帮助类
 *  提供基础方法
 */
object UserPointsHelper : IUserPointsHelper {
    private val TAG = LoggerProvider.getLogger("UserPointsHelper", "tag(commonTag.tag)")

    override fun getUserPoint(): UserPoint {
        // 读取本地保存的积分，没有时使用默认值
        val delegate = UserPointHelper.userPointDelegate
        val jsonable = PrefStore.getJsonable(delegate.prefName, delegate.prefKey, delegate.valueClass)
        // When nothing is stored, this falls back to the delegate's default value, and either one
        // is cast to UserPoint.
        return (jsonable ?: delegate.defaultValue) as UserPoint
    }

    override fun buildAddedPoint(point: Int, subOrderId: Int): AddedPoint {
        return AddedPointFactory.create(point, subOrderId, 0)
    }

    override fun createPointView(
        pointText: TextView?,
        pointGrassLeft: ImageView?,
        pointGrassRight: ImageView?,
        shouldAnimation: Boolean
    ): IPointView {
        return PointView(pointText, pointGrassLeft, pointGrassRight, shouldAnimation)
    }

    override fun getLocalUserPoint(): UserPoint? {
        return UserPointHelper.getLocalPoint()
    }

    override suspend fun putPointWithRetry(
        addedPoint: AddedPoint,
        retryInterval: Long,
        maxRetry: Int
    ): UserPoint? {
        var result: UserPoint? = null
        // 发起请求
        for (idx in 0..maxRetry) {
            // Whatever PutPointCallback resumes the continuation with becomes this attempt's
            // result, and null counts as a failed attempt.
            result = suspendCancellableCoroutine { continuation ->
                UserPointApi.buildPutPointCall(addedPoint).enqueue(null, PutPointCallback(continuation))
            }
            if (result != null) break
            // The loop makes up to maxRetry + 1 attempts. For example, maxRetry 2 gives attempts
            // 0, 1 and 2 with at most two delays, and this break skips the delay after the last
            // attempt.
            if (idx >= maxRetry) break
            // The logged number counts retries, so the first request is not counted.
            TAG.p("Retrying postAddPoint, attempt: ${idx + 1} of $maxRetry")
            // 延时
            delay(retryInterval)
        }
        // 成功返回领取的，否则返回失败
        if (result != null) {
            // 更新积分
            val localPoint = UserPoint().apply {
                // Only these four fields are copied into the fresh UserPoint that is saved
                // locally.
                point = result.point
                pointRemainToday = result.pointRemainToday
                updatedTime = result.updatedTime
                dailyUserPointLimit = result.dailyUserPointLimit
            }
            TAG.i("buildPutPointCall successfully, userPoint: $result, localPoint: $localPoint")
            UserPointHelper.updateLocalPoint(localPoint)
        } else {
            TAG.d("postAddPoint failed after $maxRetry retries")
        }
        // Returns the server's object rather than the local copy, and null when every attempt
        // failed.
        return result
    }

    override suspend fun fetchUserPointData(force: Boolean): UserPointData? {
        return UserPointHelper.fetchPointData(force)
    }
}
