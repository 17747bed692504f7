/*
 * A Retrofit Call that serves data from fetchOfflineData instead of the network. The data is
 * wrapped in a successful Response, both from execute and from enqueue. enqueue calls the callback
 * directly on the calling thread.
 */
package com.vallenix.zebra.live.network;

import java.io.IOException;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class OfflineCall<T> implements Call<T> {
    @Override
    public Call<T> clone() {
        // Returns the same object, so a retry in ApiCallback reuses it and calls fetchOfflineData
        // again.
        return this;
    }

    @Override
    public void enqueue(Callback<T> callback) {
        // If fetchOfflineData returns null, ApiCallback reports a conversion error instead of a
        // result.
        callback.onResponse(this, Response.success(fetchOfflineData()));
    }

    @Override
    public Response<T> execute() throws IOException {
        return Response.success(fetchOfflineData());
    }

    @Override
    public void cancel() {
    }

    @Override
    public boolean isCanceled() {
        return false;
    }

    @Override
    public Request request() {
        // No HTTP request backs this call.
        return null;
    }

    public abstract T fetchOfflineData();

    @Override
    public boolean isExecuted() {
        return false;
    }
}
