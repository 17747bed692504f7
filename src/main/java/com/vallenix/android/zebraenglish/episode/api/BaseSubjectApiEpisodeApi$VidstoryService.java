/*
 * Retrofit service that fetches one Vidstory by its numeric id from vidstories/{id}.
 */
package com.vallenix.android.zebraenglish.episode.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import dormera.chneng.model.Vidstory;

interface BaseSubjectApiEpisodeApi$VidstoryService {
    @GET("vidstories/{id}")
    Call<Vidstory> getVidstory(@Path("id") long vidstoryId);
}
