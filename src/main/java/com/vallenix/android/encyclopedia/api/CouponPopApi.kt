/*
 * Retrofit endpoint that sends its Int argument, named packId, as the scene query parameter and
 * emits an untyped Result inside a Flow.
 */
package com.vallenix.android.encyclopedia.api

import com.vallenix.android.network.data.Result
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query
import unnamed.ApiResponse

interface CouponPopApi {
    interface Service {
        @GET("conan-pedia-growth/android/sale/couponPop")
        fun getSaleCouponPop(
            @Query("scene") packId: Int,
        ): Flow<ApiResponse<Result<Any>>>
    }
}
