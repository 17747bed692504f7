package com.zebra.android.network.retrofit.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import unnamed.ApiResponse
import unnamed.SuccessData

/** The service's answer as a flow of responses; the services here already answer one. */
fun <T> Flow<ApiResponse<T>>.asResponseFlow(): Flow<ApiResponse<T>> = this

/** Runs [action] on the body of each successful response. */
fun <T> Flow<ApiResponse<T>>.onSuccessBody(action: suspend T.() -> Unit): Flow<ApiResponse<T>> =
    onEach { response -> (response as? ApiResponse.Success)?.value?.let { it.action() } }

/** Runs [action] on the data (null when it holds none) of each response whose body is a successful result. */
fun <T, R : SuccessData<T>> Flow<ApiResponse<R>>.onSuccessResult(action: suspend T?.() -> Unit): Flow<ApiResponse<R>> =
    onEach { response ->
        val body = (response as? ApiResponse.Success)?.value ?: return@onEach
        if (body.isSuccessful) body.data.action()
    }
