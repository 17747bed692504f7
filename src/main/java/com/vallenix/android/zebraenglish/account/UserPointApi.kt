/*
 * Reads and updates a user's points through one Retrofit service, which this object supplies to
 * BaseConanApi via createService for a given root URL.
 */
package com.vallenix.android.zebraenglish.account

import com.vallenix.android.network.api.BaseConanApi
import com.vallenix.android.zebraenglish.data.AddedPoint
import com.vallenix.android.zebraenglish.data.UserPoint

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

import unnamed.ServiceFactory

object UserPointApi : BaseConanApi<UserPointApi.PointService>() {
    override fun createService(rootUrl: String): PointService {
        return ServiceFactory.create(rootUrl, null, PointService::class.java)
    }

    interface PointService {
        @GET("/conan-zsc-point/android/users/{userId}/points")
        fun getPoint(@Path("userId") userId: Int): Call<UserPoint?>

        /**
         * Same path as the GET; the PUT sends the added points as the body, which may be null, and
         * returns a UserPoint.
         */
        @PUT("/conan-zsc-point/android/users/{userId}/points")
        fun putPoint(@Path("userId") userId: Int, @Body point: AddedPoint?): Call<UserPoint?>
    }
}
