/*
 * Wraps a Retrofit service that books or cancels a live session by its id. Each method returns a
 * Call that has not run yet, for the caller to enqueue or execute. Both are GET requests that send
 * liveId as a query parameter, against the host given at construction.
 */
package com.vallenix.zebra.live.module.sale.teachervideo.subscribe;

import com.vallenix.zebra.live.network.api.ApiGenerator;
import com.vallenix.zebra.live.network.api.ApiSchema;
import com.vallenix.zebra.live.network.api.BaseApi;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class SubscribeApi extends BaseApi {
    private final SubscribeService service;

    /**
     * Uses the default service host from ApiSchema.
     */
    public SubscribeApi() {
        this(ApiSchema.getServiceHost());
    }

    public SubscribeApi(String host) {
        service = ApiGenerator.customRetrofit(host).create(SubscribeService.class);
    }

    public Call<SubscribeState> getConfirmSubscribeState(int liveId) {
        return service.getConfirmSubscribeState(liveId);
    }

    public Call<SubscribeState> getCancelSubscribeState(int liveId) {
        return service.getCancelSubscribeState(liveId);
    }


    /**
     * The paths have no leading slash, so Retrofit resolves them against the base URL of the host
     * passed to customRetrofit.
     */
    public interface SubscribeService {
        /**
         * 确认预约
         */
        @GET("conan-growth-live/api/live/subscribe")
        Call<SubscribeState> getConfirmSubscribeState(@Query("liveId") int liveId);

        /**
         * 取消预约
         */
        @GET("conan-growth-live/api/live/unsubscribe")
        Call<SubscribeState> getCancelSubscribeState(@Query("liveId") int liveId);
    }
}
