/*
 * Models a request as not started, loading, a success holding data, or an error holding its
 * throwable.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.data

import com.zensazo.android.common.data.BaseData

sealed class Request<out T> : BaseData() {
    object INIT : Request<Nothing>()
    object Loading : Request<Nothing>()
    data class Success<T>(val data: T) : Request<T>()
    data class Error(val throwable: Throwable) : Request<Nothing>()

    fun loading() = this is Loading
}
