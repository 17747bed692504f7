/*
 * When invoked after its coroutine continuation has been cancelled, cancels the underlying
 * Retrofit call and swallows any error the cancel throws.
 */
package com.vallenix.android.network.api.retrofit

import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call

/**
 * 协程被取消时同时取消对应的请求
 */
internal class RegisterOnCompletionHandler(
    private val continuation: CancellableContinuation<*>,
    private val call: Call<*>,
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // Normal completion leaves the call untouched.
        if (continuation.isCancelled) {
            try {
                call.cancel()
            } catch (
                exception: Throwable,
            ) {
            }
        }
    }
}
