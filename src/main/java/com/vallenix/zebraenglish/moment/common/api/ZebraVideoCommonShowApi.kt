/*
 * Holds a Retrofit interface for the moment server, plus suspend wrappers that call it. On first
 * access, the object builds a host on the Conan host and registers it with NetworkTools. Every
 * wrapper reaches the interface through service, which throws while videoService is still null.
 */
package com.vallenix.zebraenglish.moment.common.api

import com.vallenix.android.zebraenglish.moment.data.clipBoard.ClipBoardData
import com.vallenix.zebraenglish.moment.common.data.ZebraMomentInfo
import com.vallenix.zebraenglish.moment.common.data.ZebraMomentShareInfo
import com.vallenix.zebraenglish.moment.common.data.ZebraMomentTimeConfig
import retrofit2.http.GET
import retrofit2.http.Query
import unnamed.AppConstants
import unnamed.NetworkTools
import unnamed.ServiceHost

/** The moment server (/conan-english-moment/android/): child-protection times, moment status, shares. */
object ZebraVideoCommonShowApi {
    /** Made for the current host by VideoServiceInitializer whenever the host setting changes. */
    @JvmField
    var videoService: VideoService? = null

    @JvmField
    val serviceHost: ServiceHost = AppConstants.Builder().apply { useConanHost() }.build().apply {
        initializer = VideoServiceInitializer()
    }

    /**
     * Runs after serviceHost is built, because Kotlin initialises properties and init blocks in
     * declaration order.
     */
    init {
        NetworkTools.getInstance().register(serviceHost)
    }

    interface VideoService {
        @GET("children-protect/time-config")
        suspend fun getTimeConfig(): ZebraMomentTimeConfig?

        @GET("create-moment/config")
        suspend fun getCreateMomentConfig(
            @Query("momentId") momentId: Long,
            @Query("interceptType") interceptType: Int,
            @Query("extendInfo") extendInfo: String
        ): ZebraMomentInfo.CreateMomentDialogConfig?

        @GET("moment-info")
        suspend fun getMomentInfo(@Query("atInit") atInit: Boolean): ZebraMomentInfo?

        @GET("clipboard")
        suspend fun getClipBoardData(@Query("command") command: String): ClipBoardData?

        @GET("share-info")
        suspend fun getMomentShareInfo(
            @Query("momentId") momentId: Long,
            @Query("sourceId") sourceId: Long,
            @Query("userId") userId: Long
        ): ZebraMomentShareInfo?
    }

    /**
     * A getter, not a stored value, so each call sees the current videoService; error() throws
     * IllegalStateException when none is set.
     */
    private val service: VideoService
        get() = videoService ?: error("moment service not ready")

    suspend fun fetchTimeConfig(): ZebraMomentTimeConfig? = service.getTimeConfig()

    /**
     * The return type is inferred from getCreateMomentConfig, a nullable CreateMomentDialogConfig.
     */
    suspend fun fetchCreateMomentConfig(momentId: Long, interceptType: Int, extendInfo: String) =
        service.getCreateMomentConfig(momentId, interceptType, extendInfo)

    /**
     * Same endpoint as fetchMomentInfoAtInit, but sends atInit=false instead of true.
     */
    suspend fun fetchMomentInfo(): ZebraMomentInfo? = service.getMomentInfo(false)

    suspend fun fetchMomentInfoAtInit(): ZebraMomentInfo? = service.getMomentInfo(true)

    suspend fun getClipBoardData(command: String): ClipBoardData? = service.getClipBoardData(command)

    suspend fun getMomentShareInfo(momentId: Long, sourceId: Long, userId: Long): ZebraMomentShareInfo? =
        service.getMomentShareInfo(momentId, sourceId, userId)
}
