package com.vallenix.android.network.data

import retrofit2.Call
import unnamed.ApiCallback2
import unnamed.ApiRequest
import unnamed.LoadingDialogHost

/**
 * A Retrofit call whose outcome goes to an [ApiCallback2] on the main thread; with an owner, the
 * owner's loading dialog shows while it runs and the call ends with the owner.
 */
class ApiCall<T>(call: Call<T>) : ApiRequest<T, T>() {
    init {
        this.call = call
    }

    fun execute(owner: LoadingDialogHost?, callback: ApiCallback2<T>) = enqueue(owner, callback)
}
