package com.vallenix.android.network.api.retrofit

/**
 * Exception that carries only a message describing a failed response.
 */
class ResponseFailException(message: String) : Exception(message)
