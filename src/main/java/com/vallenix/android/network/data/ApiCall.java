package com.vallenix.android.network.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import retrofit2.Call;
import unnamed.ApiRequestCallback;
import unnamed.ApiRequest;
import unnamed.LoadingDialogHost;

/**
 * One Retrofit call whose body reaches an ApiRequestCallback as is. execute runs it on the calling
 * thread; enqueue, call and subscribe run it in the background. A callback of a supertype of T, or
 * a raw one, takes the body too.
 */
@SuppressWarnings("unchecked")
public class ApiCall<T> extends ApiRequest<T, T> {

    public ApiCall(@NonNull Call<T> call) {
        this.call = call;
    }

    public final void execute(@Nullable LoadingDialogHost host, @NonNull ApiRequestCallback<? super T> callback) {
        executeSync(host, callback);
    }

    public final void call(@Nullable LoadingDialogHost host, @NonNull ApiRequestCallback<? super T> callback) {
        enqueue(host, (ApiRequestCallback<T>) callback);
    }

    public final void subscribe(@Nullable LoadingDialogHost host, @NonNull ApiRequestCallback<? super T> callback) {
        enqueue(host, (ApiRequestCallback<T>) callback);
    }
}
