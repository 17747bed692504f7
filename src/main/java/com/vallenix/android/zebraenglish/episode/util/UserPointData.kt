/*
 * Result of a point lookup: the point, whether it succeeded, whether it came from the remote
 * source, and any error.
 */
package com.vallenix.android.zebraenglish.episode.util

import com.vallenix.android.zebraenglish.data.UserPoint
import com.zensazo.android.common.data.BaseData

data class UserPointData(
    val userPoint: UserPoint?,
    val isSuccess: Boolean,
    val useRemote: Boolean,
    val e: Throwable? = null
): BaseData()
