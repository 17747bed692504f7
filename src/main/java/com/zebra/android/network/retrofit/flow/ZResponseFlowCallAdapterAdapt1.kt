package com.zebra.android.network.retrofit.flow

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Call
import unnamed.ApiResponse
import unnamed.ApiResponseCall
import java.lang.reflect.Type

/**
 * Runs the call synchronously and emits one response; a null body throws NullPointerException.
 */
internal suspend fun FlowCollector<ApiResponse<Any>>.emitAdaptedResponse(
    call: Call<Any>,
    successType: Type
) {
    // an already executed call cannot run again, so a clone is used then
    ApiResponseCall<Any>(if (call.isExecuted) call.clone() else call, successType)
        .execute()
        .body()!!
        .let { emit(it) }
}
