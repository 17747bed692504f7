/*
 * Adapts a Retrofit Call so that every outcome, HTTP response or thrown error, reaches the caller
 * as a successful Retrofit Response wrapping an ApiResponse. The request URL and headers are read
 * from the delegate before the call runs and are passed to ApiResponseFactory along with the
 * response or error. execute handles the synchronous path and enqueue the asynchronous one through
 * ResultCallback; the remaining methods forward to the delegate.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.lang.reflect.ParameterizedType;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;

import okio.Timeout;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RetrofitResultCall<T> implements Call {

    @NotNull
    public final Call<T> delegate;

    /**
     * Carried into clones so a copied call keeps the same success type; this class does not
     * otherwise read it.
     */
    @NotNull
    public final ParameterizedType successType;

    public RetrofitResultCall(@NotNull Call<T> delegate, @NotNull ParameterizedType successType) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(successType, "successType");
        this.delegate = delegate;
        this.successType = successType;
    }

    @Override
    public void cancel() {
        this.delegate.cancel();
    }

    @Override
    @NotNull
    public Call<ApiResponse<T>> clone() {
        // A Retrofit call runs only once, so running the request again means cloning the delegate
        // and wrapping the copy.
        Call<T> clone = this.delegate.clone();
        Intrinsics.checkNotNullExpressionValue(clone, "delegate.clone()");
        return new RetrofitResultCall(clone, this.successType);
    }

    @Override
    public void enqueue(@NotNull Callback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        Call<T> call = this.delegate;
        // URL and headers come from the request as built before sending, so error results still
        // carry them.
        HttpUrl httpUrl = call.request().url();
        Headers headers = call.request().headers();
        call.enqueue(new ResultCallback(httpUrl, headers, callback, this));
    }

    @Override
    @NotNull
    public Response<ApiResponse<T>> execute() {
        Call<T> call = this.delegate;
        HttpUrl httpUrl = call.request().url();
        Headers headers = call.request().headers();
        // Any Throwable from execute or from building the success result is caught and turned into
        // an error ApiResponse inside a successful Response.
        try {
            Response<T> response = call.execute();
            Intrinsics.checkNotNullExpressionValue(response, "delegate.execute()");
            Intrinsics.checkNotNullExpressionValue(httpUrl, "httpUrl");
            Intrinsics.checkNotNullExpressionValue(headers, "headers");
            Response<ApiResponse<T>> success = Response.success(ApiResponseFactory.fromResponse(response, httpUrl, headers));
            Intrinsics.checkNotNullExpressionValue(success, "{\n            val custom…customResponse)\n        }");
            return success;
        } catch (Throwable error) {
            Intrinsics.checkNotNullExpressionValue(httpUrl, "httpUrl");
            Intrinsics.checkNotNullExpressionValue(headers, "headers");
            // Note the argument order: fromError takes headers before the URL, while fromResponse
            // takes the URL first.
            Response<ApiResponse<T>> failure = Response.success(ApiResponseFactory.fromError(error, headers, httpUrl));
            Intrinsics.checkNotNullExpressionValue(failure, "{\n            val custom…customResponse)\n        }");
            return failure;
        }
    }

    @Override
    public boolean isCanceled() {
        return this.delegate.isCanceled();
    }

    @Override
    public boolean isExecuted() {
        return this.delegate.isExecuted();
    }

    @Override
    @NotNull
    public Request request() {
        Request request = this.delegate.request();
        Intrinsics.checkNotNullExpressionValue(request, "delegate.request()");
        return request;
    }

    @Override
    @NotNull
    public Timeout timeout() {
        Timeout timeout = this.delegate.timeout();
        Intrinsics.checkNotNullExpressionValue(timeout, "delegate.timeout()");
        return timeout;
    }

    /**
     * Bridges the delegate's callback to the caller's. Both onResponse and onFailure end in the
     * caller's onResponse, never its onFailure, and they pass the wrapping call rather than the
     * delegate.
     */
    public static final class ResultCallback<T> implements Callback<T> {
        public final HttpUrl httpUrl;
        public final Headers headers;
        public final Callback callback;
        public final RetrofitResultCall<T> resultCall;

        public ResultCallback(HttpUrl httpUrl, Headers headers, Callback callback, RetrofitResultCall<T> resultCall) {
            this.httpUrl = httpUrl;
            this.headers = headers;
            this.callback = callback;
            this.resultCall = resultCall;
        }

        @Override
        public void onFailure(@NotNull Call<T> call, @NotNull Throwable error) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(error, "t");
            HttpUrl httpUrl = this.httpUrl;
            Intrinsics.checkNotNullExpressionValue(httpUrl, "httpUrl");
            Headers headers = this.headers;
            Intrinsics.checkNotNullExpressionValue(headers, "headers");
            // A transport failure becomes an error ApiResponse inside a successful Response.
            Response<ApiResponse<T>> failure = Response.success(ApiResponseFactory.fromError(error, headers, httpUrl));
            this.callback.onResponse(this.resultCall, failure);
        }

        @Override
        public void onResponse(@NotNull Call<T> call, @NotNull Response<T> response) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(response, "response");
            HttpUrl httpUrl = this.httpUrl;
            Intrinsics.checkNotNullExpressionValue(httpUrl, "httpUrl");
            Headers headers = this.headers;
            Intrinsics.checkNotNullExpressionValue(headers, "headers");
            // Retrofit calls onResponse for any HTTP status, including error codes, so non-2xx
            // responses also take this path.
            Response<ApiResponse<T>> success = Response.success(ApiResponseFactory.fromResponse(response, httpUrl, headers));
            this.callback.onResponse(this.resultCall, success);
        }
    }
}
