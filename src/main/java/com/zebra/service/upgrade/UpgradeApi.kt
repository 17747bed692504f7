/*
 * The upgrade-info request as a Retrofit interface, built against the root URL that BaseConanApi
 * passes to createService.
 */
package com.zebra.service.upgrade

import com.vallenix.android.network.api.BaseConanApi
import com.vallenix.android.network.data.Result
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query
import unnamed.ApiResponse
import unnamed.ServiceFactory

/** The server's answer to "is there a newer app than this version code". */
object UpgradeApi {

    /** [type] is "forced", "optional" or "none". */
    class UpgradeInfo(
        val type: String = "none",
        val versionCode: Long = 0,
        val versionName: String? = null,
        val changeLog: String? = null,
        val downloadUrl: String? = null,
    )

    /**
     * The version code goes as a query parameter; for example, 120 gives
     * /conan-upgrade/android/upgrade-info?versionCode=120.
     */
    interface Service {
        @GET("/conan-upgrade/android/upgrade-info")
        fun getUpgradeInfo(@Query("versionCode") versionCode: Long): Flow<ApiResponse<Result<UpgradeInfo>>>
    }

    private val conanApi = object : BaseConanApi<Service>() {
        override fun createService(rootUrl: String): Service {
            return ServiceFactory.createService(rootUrl, null, Service::class.java)
        }
    }

    /**
     * Returns the service that BaseConanApi holds, made by createService above; the root URL comes
     * from that base class.
     */
    fun getService(): Service = conanApi.service
}
