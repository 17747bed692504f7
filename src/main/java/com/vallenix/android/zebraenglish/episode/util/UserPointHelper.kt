/*
 * Keeps the user's point in preferences and decides when to fetch it again from VipService.
 * getPoint reads the stored point first, then runs fetchPointData on the IO dispatcher. That
 * refetches when the saved time is old enough, when no point is stored, or when forced, and
 * otherwise returns the stored point. Any failure other than cancellation returns the stored point
 * with isSuccess false and the error attached.
 */
package com.vallenix.android.zebraenglish.episode.util

import com.vallenix.android.zebraenglish.data.UserPoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Forest
import unnamed.PrefStore
import unnamed.PreferenceUtils
import unnamed.UserPointMayNullStore
import unnamed.UserPointStore
import java.util.concurrent.TimeUnit

object UserPointHelper {

    private val userPointStore = UserPointStore(PrefStore.getInstance().userPreference(), UserPoint())

    private val userPointMayNullStore = UserPointMayNullStore(PrefStore.getInstance().userPreference())

    // Tags the shared logger before every use
    val logger: Forest
        get() {
            val root = Forest.INSTANCE
            root.tag("UserPointHelper")
            return root
        }

    var userPointMayNull: UserPoint?
        get() = PreferenceUtils.getObject(userPointMayNullStore.preferences, "user_point", UserPoint::class.java)
        set(value) {
            // Null is never written, so a null remote result keeps the previously stored point.
            if (value != null) {
                PreferenceUtils.putString(userPointMayNullStore.preferences, "user_point", value.writeJson())
            }
        }

    /** The stored point, or the default point when none is stored. */
    val userPointPropNonNull: UserPoint
        get() = PreferenceUtils.getObject(userPointStore.preferences, "user_point", UserPoint::class.java) ?: userPointStore.defaultPoint

    suspend fun getPoint(forceUpdate: Boolean): UserPointData {
        logger.log("getPoint forceUpdate:$forceUpdate")
        // The stored point is read before the IO switch, so it is also the fallback value if the
        // fetch fails.
        val localPoint = userPointMayNull
        return try {
            withContext(Dispatchers.IO) {
                fetchPointData(forceUpdate, localPoint)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine is cancelled properly instead of being
            // reported as a failed lookup.
            throw e
        } catch (e: Throwable) {
            logger.logError(e, "not update, return local, fail reason: ")
            UserPointData(localPoint, false, false, e)
        }
    }

    private suspend fun fetchPointData(forceUpdate: Boolean, localPoint: UserPoint?): UserPointData {
        val pointThresholdConfig = VipService.getPointThresholdConfig()
        val localSaveValidTime = VipService.getUserPointSaveTime()
        // The threshold is in seconds and defaults to 300. With the default, a point saved 200s
        // ago is reused and one saved 400s ago is refetched. A missing save time always refetches.
        val isIntervalValid = localSaveValidTime == null || System.currentTimeMillis() - localSaveValidTime >= TimeUnit.SECONDS.toMillis(pointThresholdConfig ?: 300)
        val isPointNull = localPoint == null
        return if (isIntervalValid || isPointNull || forceUpdate) {
            val remoteUserPoint = VipService.getUserPoint()
            VipService.clearUserPointCache()
            userPointMayNull = remoteUserPoint
            logger.log("calculate point: ${remoteUserPoint?.point}, isIntervalValid:$isIntervalValid, isPointNull:$isPointNull, forceUpdate:$forceUpdate")
            // useRemote is true even when the remote point is null.
            UserPointData(remoteUserPoint, true, true)
        } else {
            logger.log("interval not valid, return local")
            UserPointData(localPoint, true, false)
        }
    }
}
