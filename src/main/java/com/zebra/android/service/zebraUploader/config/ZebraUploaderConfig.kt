/*
 * Supplies the uploader config registered at the router path: a fixed VARIABLE acceleration mode,
 * bucket URLs chosen by environment, a remote switch for the new OSS API, host and service names,
 * and log reports posted through FeedbackApi. Each property other than accelerate is computed once
 * on first read and then kept for the instance's life.
 */
package com.zebra.android.service.zebraUploader.config

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.util.logger.LogUploadReport
import com.zebra.android.common.util.DeviceUtils
import com.zebra.service.config.ConfigServiceApi
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.ApiResponse
import unnamed.ServiceFactory
import unnamed.AppConstants

@Route(path = IZebraUploaderConfig.PATH)
class ZebraUploaderConfig : IZebraUploaderConfig {
    companion object {
        /**
         * Read once by useNewOssApi, defaulting to false when the switch has no value.
         */
        const val USE_NEW_OSS_API_SWITCH_KEY = "uploader.useNewOssApi_7.30.0"
    }

    override val accelerate: IZebraUploaderConfig.AccelerateType
        get() = IZebraUploaderConfig.AccelerateType.VARIABLE

    override fun convertKeyToUrl(key: String): String {
        val scheme = if (DeviceUtils.isOnlineEnv()) {
            "http://bucket-prod.example"
        } else {
            "http://bucket-staging.example"
        }

        // The key is joined as given, with no encoding, so a key starting with "/" gives a double
        // slash.
        return "${scheme}/${key}"
    }

    /**
     * Nothing to set up here; every value is computed on demand instead.
     */
    override fun init(context: Context?) {}

    /**
     * Because of lazy, a switch change after the first read is not seen until a new instance is
     * created.
     */
    override val useNewOssApi: Boolean by lazy {
        ConfigServiceApi.switchManager.getBoolean(
            USE_NEW_OSS_API_SWITCH_KEY,
            false,
        )
    }

    override val hostAlias: String by lazy {
        computeHostAlias()
    }

    override val ossServiceName: String by lazy {
        computeOssServiceName()
    }

    override val logServiceName: String by lazy {
        computeLogServiceName()
    }

    /** The API host's alias in the OSS server's host table. */
    private fun computeHostAlias(): String = AppConstants.HOST_CONAN

    /** The OSS services that the server hands out tokens for: the app's files and its logs. */
    private fun computeOssServiceName(): String = "zebenglish"

    private fun computeLogServiceName(): String = "zebenglish-log"

    /**
     * Builds a Retrofit-style FeedbackService for the root URL that the base API class supplies.
     */
    object FeedbackApi : com.vallenix.android.network.api.BaseConanApi<FeedbackApi.FeedbackService>() {
        override fun createService(rootUrl: String): FeedbackService {
            return ServiceFactory.create(
                rootUrl,
                null,
                FeedbackService::class.java,
            )
        }

        interface FeedbackService {

            @POST("/conan-feedback/android/device-log/upload-callback")
            suspend fun postLogReport(@Body uploadReport: LogUploadReport): ApiResponse<Unit>?
        }
    }

    /**
     * Delegates to the feedback endpoint and returns whatever it yields, null included.
     */
    override suspend fun postLogReport(uploadReport: LogUploadReport): ApiResponse<Unit>? {
        return FeedbackApi.service.postLogReport(uploadReport)
    }
}
