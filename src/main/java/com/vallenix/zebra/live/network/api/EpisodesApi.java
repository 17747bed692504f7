/*
 * Each public method passes its id or key to the matching EpisodesService method and returns the
 * Call unsent. The caller decides whether to enqueue or execute it, and a Retrofit Call can run
 * only once. The no-argument constructor uses the ApiSchema service host, while the other takes
 * any host. Both constructors build the service once per instance, and every call made through
 * that instance shares it.
 */
package com.vallenix.zebra.live.network.api;

import com.google.gson.JsonObject;
import com.vallenix.zebra.live.common.data.Resource;
import com.vallenix.zebra.live.common.data.course.LargeEpisode;
import com.vallenix.zebra.live.common.data.course.OralEpisodeResponse;
import com.vallenix.zebra.live.common.data.episode.Config;
import com.vallenix.zebra.live.common.data.episode.EpisodeReplayInfo;
import com.vallenix.zebra.live.common.data.episode.Feature;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The live classes (episodes) of the App API: a lecture or oral class for live or replay, a
 * class's replay info, the live rooms' config and features, and the courseware resources of a
 * class.
 */
public class EpisodesApi extends BaseApi {
    private final EpisodesService service;

    public EpisodesApi() {
        this(ApiSchema.getServiceHost());
    }

    /**
     * The host is given to ApiGenerator.customRetrofit as the base, and Retrofit resolves each
     * relative path in EpisodesService against it.
     */
    public EpisodesApi(String host) {
        service = ApiGenerator.customRetrofit(host).create(EpisodesService.class);
    }

    public Call<LargeEpisode> getEpisode(int id) {
        return service.getEpisode(id);
    }

    /**
     * The same LargeEpisode type as getEpisode; only the path differs, the live room versus its
     * /replay.
     */
    public Call<LargeEpisode> getEpisodeReplay(int id) {
        return service.getEpisodeReplay(id);
    }

    /**
     * The admin path; the body stays a raw Gson JsonObject instead of being mapped to a typed
     * class.
     */
    public Call<JsonObject> getEpisodeAdmin(int id) {
        return service.getEpisodeAdmin(id);
    }

    /**
     * Oral classes use the /oral/ path and come back as OralEpisodeResponse, for live here and for
     * replay below.
     */
    public Call<OralEpisodeResponse> getEpisodeOralLive(int id) {
        return service.getEpisodeOralLive(id);
    }

    public Call<OralEpisodeResponse> getEpisodeOralReplay(int id) {
        return service.getEpisodeOralReplay(id);
    }

    /**
     * The replay of a class (lecture or oral): its length and where its recorded chunks lie.
     */
    public Call<EpisodeReplayInfo> getEpisodeReplayInfo(int id) {
        return service.getEpisodeReplayInfo(id);
    }

    /**
     * The body is a list at its top level, mapped to Resource items.
     */
    public Call<List<Resource>> getEpisodeResources(int id) {
        return service.getEpisodeResources(id);
    }

    /**
     * The key goes as a query parameter: getConfig("x") requests
     * conan-sky-room/android/config?key=x, and Retrofit URL-encodes the value.
     */
    public Call<Config> getConfig(String key) {
        return service.getConfig(key);
    }

    public Call<Feature> getFeatureConfig(String key) {
        return service.getFeatureConfig(key);
    }

    public interface EpisodesService {
        @GET("conan-sky-room/android/student/liveRooms/{id}")
        Call<LargeEpisode> getEpisode(@Path("id") int id);

        @GET("conan-sky-room/android/student/liveRooms/{id}/replay")
        Call<LargeEpisode> getEpisodeReplay(@Path("id") int id);

        @GET("conan-sky-room/android/admin/liveRooms/{id}")
        Call<JsonObject> getEpisodeAdmin(@Path("id") int id);

        @GET("conan-sky-room/android/student/oral/liveRooms/{id}")
        Call<OralEpisodeResponse> getEpisodeOralLive(@Path("id") int id);

        @GET("conan-sky-room/android/student/oral/liveRooms/{id}/replay")
        Call<OralEpisodeResponse> getEpisodeOralReplay(@Path("id") int id);

        @GET("conan-sky-room/android/student/liveRooms/{id}/replay/info")
        Call<EpisodeReplayInfo> getEpisodeReplayInfo(@Path("id") int id);

        @GET("conan-sky-room/android/student/liveRooms/{id}/resources")
        Call<List<Resource>> getEpisodeResources(@Path("id") int id);

        @GET("conan-sky-room/android/config")
        Call<Config> getConfig(@Query("key") String key);

        @GET("conan-sky-room/android/features")
        Call<Feature> getFeatureConfig(@Query("key") String key);
    }
}
