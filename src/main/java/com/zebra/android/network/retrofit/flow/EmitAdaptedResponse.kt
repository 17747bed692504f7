package com.zebra.android.network.retrofit.flow

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Call
import unnamed.ApiResponse
import unnamed.RetrofitResultCall
import java.lang.reflect.ParameterizedType

/**
 * Runs the call synchronously and emits one response; a null body throws NullPointerException.
 */
internal suspend fun FlowCollector<ApiResponse<Any>>.emitAdaptedResponse(
    call: Call<Any>,
    successType: ParameterizedType
) {
    // an already executed call cannot run again, so a clone is used then
    RetrofitResultCall<Any>(if (call.isExecuted) call.clone() else call, successType)
        .execute()
        .body()!!
        .let { emit(it) }
}
