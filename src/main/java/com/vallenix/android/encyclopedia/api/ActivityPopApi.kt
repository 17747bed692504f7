/*
 * Retrofit endpoint that fetches the PediaActivityPop list for the given pageType query value,
 * emitted as a Flow of wrapped responses.
 */
package com.vallenix.android.encyclopedia.api

import com.vallenix.android.encyclopedia.data.PediaActivityPop
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query
import unnamed.ApiResponse

interface ActivityPopApi {
    interface ActivityPopService {
        @GET("/conan-growth-resource-web/android/pops/v2")
        fun getPops(@Query("pageType") pageType: Int): Flow<ApiResponse<List<PediaActivityPop>>>
    }
}
