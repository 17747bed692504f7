/*
 * Exposes the practice-tab visibility endpoint as a suspend Retrofit call. createService builds
 * that interface for the given root URL through ServiceFactory, passing null as the second
 * argument.
 */
package com.vallenix.android.zebraenglish.account.practice

import com.vallenix.android.network.api.BaseConanApi
import retrofit2.http.GET
import unnamed.ApiResponse
import unnamed.ServiceFactory

object PracticeTabApi : BaseConanApi<PracticeTabApi.Service>() {
    override fun createService(rootUrl: String) = ServiceFactory.create(rootUrl, null, Service::class.java)
    interface Service {
        @GET("/conan-exercise-oral/android/exercise/tab/visibility")
        suspend fun getPracticeTab(): ApiResponse<PracticeTabConfig>
    }
}
