/*
 * A Retrofit callback that routes HTTP error statuses, null bodies and transport failures into one
 * retry path. Each failure re-enqueues a clone of the call until the retry budget is used up, then
 * reports onError. A successful non-null body goes to onResult. onResponse and onFailure are
 * final, so subclasses implement only the two abstract hooks.
 */
package com.vallenix.zebra.live.network;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallback<T> implements Callback<T> {

    /**
     * Zero by default, so there are no retries unless setRetryCount is called before enqueueing.
     * The count drops with each retry on this same callback instance.
     */
    private int retryCount = 0;

    public ApiCallback<T> setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        if (!response.isSuccessful()) {
            checkRetry(call, ApiError.responseCodeError(response.code(), response.errorBody()));
            return;
        }

        T result = response.body();
        // A successful status with no body, such as a 204, is reported as a conversion error.
        if (result == null) {
            checkRetry(call, ApiError.convertTypeError());
            return;
        }

        onResult(call, result);
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        checkRetry(call, ApiError.responseFailError(t));
    }

    private void checkRetry(Call<T> call, @NonNull ApiError error) {
        if (retryCount > 0) {
            retryCount--;
            // A Retrofit call can run only once, so a clone is sent. With retryCount 2, there are
            // three attempts in all before onError.
            call.clone().enqueue(this);
            return;
        }
        onError(call, error);
    }

    public abstract void onResult(Call<T> call, @NonNull T result);

    public abstract void onError(Call<T> call, @NonNull ApiError error);
}
