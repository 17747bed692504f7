/*
 * Wraps a Retrofit body converter so that any conversion failure first goes to a global hook and
 * is then rethrown unchanged.
 */
package com.vallenix.android.network.api.report

import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * 用于获取接口无法被 gson 处理的异常
 */
class ResponseBodyReportConverter<T>(private val delegate: Converter<ResponseBody, T>) :
    Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T? {
        return try {
            delegate.convert(value)
        } catch (ex: Throwable) {
            onFailure(ex)
            throw ex
        }
    }

    companion object {
        /**
         * Shared by all instances; by default failures are ignored.
         */
        var onFailure: (Throwable) -> Unit = {
           //do nothing
        }
    }
}
