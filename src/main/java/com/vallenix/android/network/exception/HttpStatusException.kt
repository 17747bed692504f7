package com.vallenix.android.network.exception

import retrofit2.Response

/** A response whose HTTP status is not a success. */
class HttpStatusException(val response: Response<*>) :
    ApiException("HTTP ${response.code()} ${response.message()}") {
    val statusCode: Int get() = response.code()
}
