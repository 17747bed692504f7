package com.vallenix.zebra.live.network.api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * What the replay rooms report to the App API.
 */
public class CommonReplayApi extends BaseApi {
    private final ReplayService service;

    public CommonReplayApi() {
        service = ApiGenerator.customRetrofit(ApiSchema.getServiceHost()).create(ReplayService.class);
    }

    /**
     * Marks a class's replay as watched.
     */
    public Call<ResponseBody> postReplayWatched(int episodeId) {
        return service.postReplayWatched(episodeId);
    }

    public interface ReplayService {
        @POST("conan-sky-room/android/student/liveRooms/{id}/replay/watched")
        Call<ResponseBody> postReplayWatched(@Path("id") int episodeId);
    }
}
