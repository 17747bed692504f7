/*
 * Declares the Retrofit service for the home practice entrance list and builds it with a Gson set
 * up to read polymorphic entrances.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.api

import com.vallenix.android.network.api.BaseConanApi
import com.vallenix.android.zebraenglish.aioral.home.practice.data.HomePracticeData
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import unnamed.ApiResponse
import unnamed.ServiceFactory

object PracticeApi : BaseConanApi<PracticeApi.PracticeService>() {
    /**
     * The registered deserializer turns each element of entranceList into the PracticeEntrance
     * subclass named by its exerciseType.
     */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(PracticeEntrance::class.java, PracticeEntrance.EntranceDeserializer())
        .create()

    override fun createService(rootUrl: String): PracticeService {
        // Uses this Gson instead of a default one, or the entrances would not deserialize.
        return ServiceFactory.createService(
            rootUrl,
            gson,
            PracticeService::class.java
        )
    }

    interface PracticeService {
        /**
         * The path is relative and is resolved against the root URL given to createService.
         */
        @GET("conan-exercise-oral/android/exercise/entrance/list")
        fun getPracticeList(): Flow<ApiResponse<HomePracticeData>>
    }
}
