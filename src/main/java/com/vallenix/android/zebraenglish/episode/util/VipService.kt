package com.vallenix.android.zebraenglish.episode.util

import com.vallenix.android.zebraenglish.account.UserPointApi
import com.vallenix.android.zebraenglish.data.UserPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.UserManager

/** The user's coin point on the server, fetched on demand, and when it was last fetched. */
object VipService {
    private var cached: UserPoint? = null
    private var fetchedAt: Long? = null

    /** Seconds a fetched point stays fresh; null: nothing is set, and the caller's default holds. */
    fun getPointThresholdConfig(): Long? = null

    fun getUserPointSaveTime(): Long? = fetchedAt

    /** The point from the server (or the one fetched since the last clear); a failed request throws. */
    suspend fun getUserPoint(): UserPoint? = cached ?: withContext(Dispatchers.IO) {
        val response = UserPointApi.service.getPoint(UserManager.getInstance().userId).execute()
        if (!response.isSuccessful) throw IllegalStateException("point request failed: ${response.code()}")
        response.body().also {
            cached = it
            fetchedAt = System.currentTimeMillis()
        }
    }

    fun clearUserPointCache() {
        cached = null
    }
}
