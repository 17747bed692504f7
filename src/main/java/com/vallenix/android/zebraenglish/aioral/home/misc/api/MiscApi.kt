/*
 * Declares the Retrofit service whose one GET call returns the misc config as a Flow of wrapped
 * results; MiscApi builds that service from a root URL.
 */
package com.vallenix.android.zebraenglish.aioral.home.misc.api

import com.vallenix.android.network.api.BaseConanApi
import com.vallenix.android.network.data.Result
import com.vallenix.android.zebraenglish.aioral.home.misc.data.MiscInfo
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import unnamed.ApiResponse
import unnamed.ServiceFactory

object MiscApi : BaseConanApi<MiscApi.MiscService>() {

    interface MiscService {

        /**
         * The relative path is resolved against the root URL given to createService, and the call
         * takes no parameters.
         */
        @GET("conan-zvas-order/android/ai-oral-personal-tab/resource")
        fun getMiscConfig(): Flow<ApiResponse<Result<MiscInfo>>>
    }

    override fun createService(rootUrl: String): MiscService =
        ServiceFactory.create(rootUrl, null, MiscService::class.java)

}
