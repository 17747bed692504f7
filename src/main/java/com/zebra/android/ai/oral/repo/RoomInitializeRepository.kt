/*
 * Runs the network calls that prepare an oral room: creating it by mission id and fetching its
 * config, its live room or its replay room. Each call logs and records an analytics event for
 * success or failure, then returns the NetResult unchanged for the caller to handle.
 * downloadResources takes a fetched room config, reduces its resource list to unique URLs that are
 * not cached locally, and starts one batch download. That download goes through the
 * downloaderWrapper created once at construction.
 */
package com.zebra.android.ai.oral.repo

import com.vallenix.android.zebra.downloadcomponent.downloader.ZBEasyRequestBuilder
import com.vallenix.zebra.live.common.data.course.Episode
import com.zebra.android.ai.oral.DeviceInfoHelper
import com.zebra.android.ai.oral.aiOralResourceCache
import com.zebra.android.ai.oral.api.AiOralLiveApi
import com.zebra.android.ai.oral.data.AiOralResource
import com.zebra.android.ai.oral.data.AiOralRoom
import com.zebra.android.ai.oral.data.CreateRoomResult
import com.zebra.android.ai.oral.replay.AiOralReplayChunkDownloader
import com.zebra.android.ai.oral.replay.api.AiOralReplayApi
import com.zebra.service.config.ConfigServiceApi
import com.zebra.service.predownload.PreDownloadServiceApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import unnamed.Analytics
import unnamed.BizLoggable
import unnamed.DownloaderWrapper
import unnamed.ErrorMessages
import unnamed.FileSizeUtils
import unnamed.LogTag
import unnamed.NetResult

/**
 * tag supplies bizTag for logger(). oralMissionId is the only value sent when creating a room.
 */
class RoomInitializeRepository(
    private val tag: LogTag,
    private val oralMissionId: Long
) : BizLoggable {

    override val bizTag: LogTag
        get() = tag

    /**
     * Built once in init and reused by every downloadResources call. Its failure callback records
     * the downloadChunk failed event.
     */
    val downloaderWrapper: DownloaderWrapper
    var downloader: AiOralReplayChunkDownloader? = null

    init {
        //兜底错误处理
        downloaderWrapper = PreDownloadServiceApi.getZBDownloaderWrapper {
            Analytics.log("AIOral/downloadChunk/failed")
        }
    }

    /**
     * Posts {"oralMissionId": id} as JSON. The result is logged in either case, but the createRoom
     * success event is recorded only when the call succeeded and data.success is true.
     */
    suspend fun createAiOralLiveRoom(): NetResult<CreateRoomResult> {
        val params = JSONObject().apply {
            put("oralMissionId", oralMissionId)
        }
        val body = params.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val result =
            AiOralLiveApi.client.service.createAiOralLiveRoomByMission(body)
        when (result) {
            is NetResult.Success -> {
                result.data.let { data ->
                    if (data.success) {
                        Analytics.log("AIOral/createRoom/success")
                    }
                    logger().i("create room result: $data")
                }
            }
            is NetResult.Failure -> {
                logger().f(result.exception, "create room failed")
            }
        }
        return result
    }

    /**
     * On success, records the comma-joined non-null resource URLs. For example, resources [url
     * "x", null, url "y"] give "x,y", and a null list gives an empty string. On failure, records
     * the reason derived from the exception.
     */
    suspend fun fetchRoomConfig(episodeId: Int, isEvent: Boolean): NetResult<AiOralRoom> {
        val result =
            AiOralLiveApi.client.service.getAiOralLiveRoomConfig(
                episodeId,
                isEvent,
                AiOralLiveApi.appVersionKey.value,
                AiOralLiveApi.platformKey.value,
                DeviceInfoHelper.deviceInfo
            )
        when (result) {
            is NetResult.Success -> {
                logger().i("fetch room config success: ${result.data}")
                val resources: List<AiOralResource?> = result.data.resources ?: emptyList()
                val resourceUrls: List<String> = resources.mapNotNull { it?.url }
                val resourceLog: String = resourceUrls.joinToString(",")
                Analytics.log("AIOral/roomConfig/success", "resources" to resourceLog)
            }
            is NetResult.Failure -> {
                logger().f(result.exception, "fetch room config failed")
                val errorReason = ErrorMessages.reasonOf(result.exception)
                Analytics.log("AIOral/roomConfig/failed", "errorReason" to errorReason)
            }
        }
        return result
    }

    /**
     * Records liveConfig success or failure events, and on failure it also records the reason
     * derived from the exception.
     */
    suspend fun fetchLiveRoom(episodeId: Int): NetResult<Episode> {
        val result =
            AiOralLiveApi.client.service.getAiOralLiveRoom(episodeId)
        when (result) {
            is NetResult.Success -> {
                logger().i("fetch room success: ${result.data}")
                Analytics.log("AIOral/liveConfig/success")
            }
            is NetResult.Failure -> {
                logger().f(result.exception, "fetch room failed")
                val errorReason = ErrorMessages.reasonOf(result.exception)
                Analytics.log("AIOral/liveConfig/failed", "errorReason" to errorReason)
            }
        }
        return result
    }

    /**
     * isEvent selects the endpoint: false calls getReplayRoom and true calls getMonitorReplayRoom.
     * Both paths record the same liveConfig events as fetchLiveRoom, so those events do not show
     * which path ran.
     */
    suspend fun fetchReplayRoom(episodeId: Int, isEvent: Boolean): NetResult<Episode> {
        val result = if (!isEvent) {
            AiOralReplayApi.client.service.getReplayRoom(episodeId)
        } else {
            AiOralReplayApi.client.service.getMonitorReplayRoom(episodeId)
        }
        when (result) {
            is NetResult.Success -> {
                logger().i("fetch room success: ${result.data}")
                Analytics.log("AIOral/liveConfig/success")
            }
            is NetResult.Failure -> {
                logger().f(result.exception, "fetch room failed")
                val errorReason = ErrorMessages.reasonOf(result.exception)
                Analytics.log("AIOral/liveConfig/failed", "errorReason" to errorReason)
            }
        }
        return result
    }

    /**
     * Returns the summed declared byte size of the resources handed to the downloader, or -1 when
     * every resource is absent, empty or already cached. modifier receives the prepared builder
     * and must return the builder that gets built.
     */
    fun downloadResources(
        roomConfig: AiOralRoom,
        modifier: (ZBEasyRequestBuilder.() -> ZBEasyRequestBuilder)
    ): Long {
        //下载资源包
        val resources = roomConfig.resources ?: emptyList()
        // 第一波筛选：去除url为空/null的AiOralResource
        val validResources = resources.filter { !it?.url.isNullOrEmpty() }

        // 第二波筛选：去除validResources中去除url重复的（保留第一个出现的）
        val seenUrls = mutableSetOf<String?>()
        // seenUrls.add returns false for a URL it already holds, so only the first resource with
        // each URL is kept. For example, URLs [a, b, a] keep the first a and b. Null resources
        // were already removed by the filter above, because their url reads as null.
        val uniqueResources = validResources.filter { seenUrls.add(it?.url) }

        // 第三波筛选：去除本地资源已存在的
        val resources2 = uniqueResources.filter {
            // A resource whose cached file exists is dropped, and the file's modified time is set
            // to now. A null localFile keeps the resource for download.
            val file = aiOralResourceCache().localFile(it?.url)
            if (file?.exists() == true) {
                file.setLastModified(System.currentTimeMillis())
                false
            } else {
                true
            }
        }

        // The success event is recorded even though nothing is downloaded. A sum of 0 remains
        // possible below when the resources report zero size, and -1 distinguishes the
        // nothing-to-download case from that.
        if (resources2.isEmpty()) {
            Analytics.log("AIOral/download/success")
            logger().i("no need to download resource")
            return -1
        } else {
            // Adds up each fileSizeInByte as converted by FileSizeUtils.toLong. For example, sizes
            // 100 and 250 give 350.
            var needDownloadFileSize = 0L
            resources2.forEach { resourceConfig ->
                val fileSize = FileSizeUtils.toLong(resourceConfig?.fileSizeInByte)
                needDownloadFileSize += fileSize
            }
            logger().i("start download resource, url num: ${resources2.size}  need download file size: $needDownloadFileSize")
            val request = ZBEasyRequestBuilder().apply {
                // The retry count is read from switchManager under ZBEAIOral.downloadRetryCount on
                // each call, with 0 passed as the first argument.
                this.retryCount = ConfigServiceApi.switchManager
                    .getInt(0, "ZBEAIOral.downloadRetryCount")
                // Only the filtered, deduplicated and uncached URLs are downloaded, and none of
                // them is null at this point.
                downloadUrls = resources2.mapNotNull { it?.url }
            }.let {
                // modifier runs after retryCount and downloadUrls are set, so it can change either
                // of them before build().
                modifier.invoke(it)
            }.build()
            downloaderWrapper.download(request)
            return needDownloadFileSize
        }
    }
}
