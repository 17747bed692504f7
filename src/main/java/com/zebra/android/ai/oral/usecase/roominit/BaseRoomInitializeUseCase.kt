/*
 * Runs room initialization and publishes its state as flows. initRoom starts the subclass's
 * roomInitializer in the caller's scope, but only once roomInitialized is true, and writes the
 * outcome to initResult. The helpers checkDiskSpace and getRoomConfig log an error and throw an
 * AiOralRetryReason when a precondition fails. getRoomConfig caches the room in roomState and
 * rebuilds playerController's source map, so later calls reuse the cached room without a new
 * request. Progress and result are written through the mutable flows and exposed read-only.
 */
package com.zebra.android.ai.oral.usecase.roominit

import com.zebra.android.common.util.DeviceUtils
import android.annotation.SuppressLint
import android.os.StatFs

import androidx.compose.runtime.internal.StabilityInferred

import com.vallenix.zebra.live.common.data.course.Episode
import com.zebra.android.ai.oral.AiOralError
import com.zebra.android.ai.oral.data.AiOralRetryReason
import com.zebra.android.ai.oral.data.AiOralRoom
import com.zebra.android.ai.oral.replay.model.NewEpisodeReplayInfo
import com.zebra.android.ai.oral.repo.AiOralRepository
import com.zebra.android.ai.oral.aiOralResourceCache
import com.zebra.service.config.ConfigServiceApi

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import unnamed.AiOralErrors
import unnamed.AiOralRetryErrors
import unnamed.ApiResponse
import unnamed.ApiResponseUtils
import unnamed.AppInfo
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.OralReplayStateProvider
import unnamed.ResourceRepository
import unnamed.RoomInitialUseCase
import unnamed.VersionComparator

/**
 * 房间初始化用例基类 - 协调房间初始化流程
 *
 * 职责：
 * 1. 实现 [RoomInitialUseCase] 和 [OralReplayStateProvider] 接口，作为初始化与状态管理的门面
 * 2. 管理房间配置 [roomState]、回放状态流 [replayInfoState] 等共享状态
 * 3. 定义模板方法 [roomInitializer]，供子类注入模式特定的初始化步骤
 * 4. 执行磁盘空间检查、客户端版本兼容性检查等前置校验
 */
@StabilityInferred(parameters = 0)
abstract class BaseRoomInitializeUseCase : RoomInitialUseCase, OralReplayStateProvider, BizLoggable {

    /**
     * 模板方法：返回模式特定的初始化协调器。
     *
     * 子类必须实现此方法，返回对应模式的协调器。
     */
    abstract val roomInitializer: suspend () -> Unit

    /**
     * 房间数据仓库，由子类提供。
     */
    abstract val repo: AiOralRepository

    /**
     * All four start null and are read by observers; roomState doubles as the cache that
     * getRoomConfig checks first.
     */
    override val indexState = MutableStateFlow<Int?>(null)
    override val episodeState = MutableStateFlow<Episode?>(null)
    override val roomState = MutableStateFlow<AiOralRoom?>(null)
    override val replayInfoState = MutableStateFlow<NewEpisodeReplayInfo?>(null)
    /**
     * Starts with an empty source map; getRoomConfig replaces it with the room's resources keyed
     * by urlKey.
     */
    override val playerController = ResourceRepository().apply { source = emptyMap() }

    /**
     * 可写的进度 StateFlow。
     */
    val progressState = MutableStateFlow(0)

    /**
     * 对外暴露的进度 StateFlow（只读 StateFlow，隐藏 MutableStateFlow 的写入能力）。
     */
    override val progress: StateFlow<Int> = progressState.asStateFlow()

    /**
     * 可写的初始化结果 StateFlow，由 initRoom 写入。
     */
    val initResultState = MutableStateFlow<Result<Unit>?>(null)

    /**
     * 对外暴露的初始化结果 StateFlow（只读 StateFlow，隐藏 MutableStateFlow 的写入能力）。
     */
    override val initResult: StateFlow<Result<Unit>?> = initResultState.asStateFlow()

    /**
     * 标记房间是否已初始化，未初始化时 initRoom 直接返回
     */
    @JvmField
    var roomInitialized = false

    /**
     * A new tag object is built on each read.
     */
    override val bizTag: BizTag
        get() = RoomInitialBizTag()

    /**
     * 在给定作用域中执行 [roomInitializer]，并把结果写入 [initResult]；协程取消时只记录日志。
     */
    @SuppressLint("BinaryOperationInTimber")
    override fun initRoom(coroutineScope: CoroutineScope) {
        // A call before subclasses set the flag is dropped, not deferred, so initRoom must be
        // called again afterwards.
        if (!roomInitialized) {
            logger().d("room not initialized")
            return
        }
        logger().i("call initRoom, coroutineScope state: ${coroutineScope.isActive}, ${coroutineScope.coroutineContext.job.isCompleted}, ${coroutineScope.coroutineContext.job.isCancelled}")
        coroutineScope.launch {
            // runCatching also catches cancellation, which is why it is split out below.
            val result = runCatching {
                roomInitializer()
            }
            if (result.isSuccess) {
                initResultState.value = Result.success(Unit)
            }
            val e = result.exceptionOrNull()
            if (e != null) {
                // On cancellation initResultState keeps its previous value, so observers see
                // neither success nor failure.
                if (e is CancellationException) {
                    logger().i("coroutine cancelled when room initial")
                    return@launch
                }
                logger().f(e, "init room failed")
                initResultState.value = Result.failure(e)
            }
        }
    }

    /**
     * 磁盘空间检查：确保可用空间 >= 资源大小 + 可配置的额外空间。
     * 默认额外空间 300MB，可通过远程配置 ZBEAIOral.downloadDiskSpaceMarginInMB 调整。
     * 空间不足时打点并抛出 [AiOralRetryReason.DiskSpaceInsufficient]。
     *
     * @param requiredSize 当前模式需要的最小空间（字节），<= 0 时不检查
     */
    fun checkDiskSpace(requiredSize: Long, error: AiOralError) {
        // A zero or negative size skips the check entirely, including the config read and StatFs.
        if (requiredSize <= 0L) return
        val marginMB = ConfigServiceApi.switchManager.getInt(300, "ZBEAIOral.downloadDiskSpaceMarginInMB")
        // With the default of 300 this is 314,572,800 bytes, so a 50,000,000-byte requirement
        // needs at least 364,572,800 bytes available.
        val marginBytes = marginMB * 1024L * 1024L
        // Space is measured on the volume holding the resource cache directory, not on the default
        // data directory.
        val stat = StatFs(aiOralResourceCache().baseDirPath)
        val availableSpace = stat.availableBytes
        val hasEnough = availableSpace >= requiredSize + marginBytes
        repo.logger().i("disk space check: required=$requiredSize, margin=${marginMB}MB(${marginBytes}B), available=$availableSpace, enough=$hasEnough")
        if (!hasEnough) {
            error.clog("availableSpace" to availableSpace, "requiredSpace" to requiredSize, "marginMB" to marginMB)
            throw AiOralRetryReason.DiskSpaceInsufficient(error)
        }
    }

    /**
     * 请求房间配置。
     */
    open suspend fun fetchRoom(position: Int, isRetry: Boolean): ApiResponse<AiOralRoom> {
        // Open so subclasses can change how the room is requested; getRoomConfig goes through this
        // method.
        return repo.roomApi.fetchRoom(position, isRetry)
    }

    /**
     * 获取房间配置，包含版本校验和资源映射初始化。
     * 如果 [RoomInitialUseCase.roomState] 已有值则直接返回，不重复请求。
     * 请求失败、版本过低或数据为空时打点并抛出对应的 [AiOralRetryReason]。
     *
     * @param position 模式位置
     * @param isRetry 决定使用哪一组错误码，并传给房间请求
     */
    suspend fun getRoomConfig(position: Int, isRetry: Boolean): AiOralRoom {
        // A cached room bypasses both the request and the version check.
        roomState.value?.let {
            return it
        }
        // The retry flag picks the error family used for request failures and empty data.
        val serviceError = if (isRetry) AiOralRetryErrors.fetchRoomConfig else AiOralErrors.fetchRoomConfig
        val roomResp: ApiResponse<AiOralRoom> = fetchRoom(position, isRetry)
        if (roomResp is ApiResponse.Success) {
            val room = roomResp.value
            // Resources whose urlKey is null or empty are dropped; if two share a urlKey, the
            // later one wins.
            playerController.source = (room.resources ?: emptyList())
                .filter { !it?.urlKey.isNullOrEmpty() }
                .associateBy { it?.urlKey ?: "" }

            // 低于最低兼容版本
            if (!DeviceUtils.isSpecialProduct() && VersionComparator.compare(AppInfo.getPackageInfo().versionName, room.minVersion) < 0) {
                // Special products skip this check; otherwise a version below room.minVersion
                // fails even though the resource map was already replaced.
                logger().i("client version is low, current version: ${AppInfo.getPackageInfo().versionName}, min version: ${room.minVersion}")
                val error = if (isRetry) AiOralRetryErrors.clientVersionLow else AiOralErrors.clientVersionLow
                error.clog()
                throw AiOralRetryReason.ClientVersionLow(error)
            }
            // Cached only once the version check passes, so a retry checks again.
            roomState.value = room
        }
        // 网络层原始异常 + ServerError 附带结构化错误码
        if (roomResp is ApiResponse.Failure) {
            val exception = roomResp.exception
            // Failures other than ServerError have no server code and use 0 as the sub-error code.
            val code = if (roomResp is ApiResponse.ServerError) roomResp.code else 0
            val error = serviceError.subError(code)
            error.clog()
            throw AiOralRetryReason.FetchRoomConfigFailed(error, exception)
        }
        // A Success reaches here with roomState already set, and a Failure has already thrown, so
        // the null check covers a response that yields no data.
        val roomConfig = ApiResponseUtils.dataOrNull(roomResp)
        if (roomConfig == null) {
            serviceError.clog()
            throw AiOralRetryReason.FetchRoomConfigFailed(serviceError)
        }
        return roomConfig
    }
}
