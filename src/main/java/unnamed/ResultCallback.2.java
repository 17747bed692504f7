package unnamed;

import okhttp3.Headers;
import okhttp3.HttpUrl;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapts delegate callbacks to the wrapper. Both outcomes reach callback.onResponse with
 * resultCall as the reported call, and callback.onFailure is never invoked.
 */
public final class ResultCallback<T> implements Callback<T> {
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
        // The failure is wrapped in Response.success, so the caller handles it through the
        // ApiResponse rather than onFailure.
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
        Response<ApiResponse<T>> success = Response.success(ApiResponseFactory.fromResponse(response, httpUrl, headers));
        // Non-2xx responses also arrive here; ApiResponseFactory decides how they are represented.
        this.callback.onResponse(this.resultCall, success);
    }
}
