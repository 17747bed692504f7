package unnamed

import com.vallenix.android.network.api.ServiceGenerator
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** The outcome of an AI-oral API call: the parsed body, or why there is none. */
sealed class NetResult<out T> {

    data class Success<T>(val data: T) : NetResult<T>()

    data class Failure(val exception: Throwable) : NetResult<Nothing>()

    /**
     * Lets a service method return NetResult<T> (suspending or as a Call): a successful answer with a
     * body is a Success, an HTTP error status, an empty body or a failed call a Failure.
     */
    object CallAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != Call::class.java) return null
            val resultType = getParameterUpperBound(0, returnType as ParameterizedType)
            if (getRawType(resultType) != NetResult::class.java) return null
            val dataType = getParameterUpperBound(0, resultType as ParameterizedType)
            return object : CallAdapter<Any, Call<NetResult<Any>>> {
                override fun responseType(): Type = dataType
                override fun adapt(call: Call<Any>): Call<NetResult<Any>> = ResultCall(call)
            }
        }
    }

    private class ResultCall<T : Any>(private val delegate: Call<T>) : Call<NetResult<T>> {

        private fun resultOf(response: Response<T>): NetResult<T> {
            val body = response.body()
            return if (response.isSuccessful && body != null) Success(body) else Failure(HttpException(response))
        }

        override fun execute(): Response<NetResult<T>> =
            Response.success(runCatching { resultOf(delegate.execute()) }.getOrElse { Failure(it) })

        override fun enqueue(callback: Callback<NetResult<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    callback.onResponse(this@ResultCall, Response.success(resultOf(response)))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    callback.onResponse(this@ResultCall, Response.success(Failure(t)))
                }
            })
        }

        override fun clone(): Call<NetResult<T>> = ResultCall(delegate.clone())
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }

    companion object {
        /** A service at [rootUrl] on the app's client whose methods may return NetResult. */
        fun <S> createService(rootUrl: String, service: Class<S>): S =
            ServiceGenerator.DefaultHolder.defaultGenerator.createRetrofit(rootUrl, null).newBuilder()
                .addCallAdapterFactory(CallAdapterFactory).build().create(service)
    }
}
