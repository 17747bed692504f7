/*
 * Exposes the privacy version endpoint: callers go through api.getService(), which returns the
 * Service of a private BaseConanApi whose createService builds it with ServiceFactory from a root
 * URL.
 */
package com.vallenix.android.zebraenglish.api

import com.vallenix.android.network.api.BaseConanApi
import com.vallenix.android.network.data.Result
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import unnamed.ApiResponse
import unnamed.ServiceFactory

/** The server's privacy protocol version, which a user's agreement must be at. */
object PrivacyApi {

    class PrivacyVersionInfo(val version: Int)

    interface Service {
        @GET("/conan-user/android/privacy/version")
        fun getPrivacyVersionInfo(): Flow<ApiResponse<Result<PrivacyVersionInfo>>>
    }

    private val conanApi = object : BaseConanApi<Service>() {
        override fun createService(rootUrl: String): Service {
            return ServiceFactory.createService(rootUrl, null, Service::class.java)
        }
    }

    val api = Api()

    /**
     * The internal constructor keeps code outside this module from creating an Api, so it has to
     * use the api field.
     */
    class Api internal constructor() {
        fun getService(): Service = conanApi.service
    }
}
