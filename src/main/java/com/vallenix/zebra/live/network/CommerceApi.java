/*
 * Fetches the sale episode for a live room id through a Retrofit service bound to the host given
 * at construction. By default that is the ApiSchema service host. getEpisode returns a Call that
 * has not run yet.
 */
package com.vallenix.zebra.live.network;

import com.vallenix.zebra.live.common.data.course.SaleEpisode;
import com.vallenix.zebra.live.network.api.ApiGenerator;
import com.vallenix.zebra.live.network.api.ApiSchema;
import com.vallenix.zebra.live.network.api.BaseApi;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class CommerceApi extends BaseApi {
    private final EpisodesService service;

    public CommerceApi() {
        this(ApiSchema.getServiceHost());
    }

    public CommerceApi(String host) {
        service = ApiGenerator.customRetrofit(host).create(CommerceApi.EpisodesService.class);
    }

    public Call<SaleEpisode> getEpisode(int id) {
        return service.getEpisode(id);
    }

    public interface EpisodesService {
        /**
         * The id fills the path segment. For example, id 42 requests liveRooms/42 under the base
         * host.
         */
        @GET("conan-sky-room/android/student/sell/liveRooms/{id}")
        Call<SaleEpisode> getEpisode(@Path("id") int id);
    }

}
