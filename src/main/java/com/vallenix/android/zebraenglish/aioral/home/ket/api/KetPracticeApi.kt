/*
 * Declares the GET endpoint that returns the KET practice unit list as a Flow of ApiResponse, and
 * builds that service through ServiceFactory for a given root URL.
 */
package com.vallenix.android.zebraenglish.aioral.home.ket.api

import com.vallenix.android.network.api.BaseConanApi
import com.vallenix.android.zebraenglish.aioral.home.ket.data.KetPracticeUnitList
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import unnamed.ApiResponse
import unnamed.ServiceFactory

object KetPracticeApi : BaseConanApi<KetPracticeApi.KetPracticeService>() {

    interface KetPracticeService {

        @GET("conan-exercise-oral/android/ket-practice/unit/list")
        fun getKetPracticeList(): Flow<ApiResponse<KetPracticeUnitList>>

    }


    /**
     * Builds the annotated KetPracticeService interface for rootUrl, passing null as the middle
     * ServiceFactory argument.
     */
    override fun createService(rootUrl: String): KetPracticeService =
        ServiceFactory.createService(rootUrl, null, KetPracticeService::class.java)

}
