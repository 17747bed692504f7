/*
 * Builds the Retrofit service for checking redeem codes. createService passes the root URL to
 * ServiceFactory and casts the result to RedeemCodeService. That service's single GET call sends
 * an encrypted code and returns a flow of the wrapped check result.
 */
package com.vallenix.android.zebraenglish.aioral.home.redeem.api

import com.vallenix.android.network.api.BaseConanApi
import com.vallenix.android.network.api.ServiceGenerator
import com.vallenix.android.network.data.Result
import com.vallenix.android.zebraenglish.aioral.home.redeem.data.RedeemCheckResult
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query
import unnamed.ApiResponse
import unnamed.ServiceFactory

object RedeemCodeApi : BaseConanApi<Any>() {

    override fun createService(rootUrl: String): Any {
        val converterFactory = ServiceGenerator.gsonConverterFactory
        return ServiceFactory.create(
            rootUrl,
            null,
            RedeemCodeService::class.java
        ) as RedeemCodeService
    }

    /**
     * The code goes out as the redeemCode query parameter, so it appears in the request URL.
     */
    interface RedeemCodeService {

        // 使用加密后的兑换码进行校验
        @GET("conan-growth-thirdapi/android/redeem/check")
        fun checkRedeemCode(
            @Query("redeemCode") encryptedCode: String
        ): Flow<ApiResponse<Result<RedeemCheckResult>>>

    }

}
