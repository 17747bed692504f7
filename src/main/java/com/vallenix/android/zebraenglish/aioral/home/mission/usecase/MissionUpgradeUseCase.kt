/*
 * Holds the AI oral mission's version info as a nullable state flow and fills it from the mission
 * API. A scope must be bound through bindScope before loadData runs, because the version request
 * flow is launched in that scope. loadData suspends its caller until that flow finishes. refresh
 * works apart from this state and hands off to the upgrade service's check.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.usecase

import com.vallenix.android.zebra.viewmodel.SharedFlowEmitter
import com.vallenix.android.zebraenglish.aioral.home.mission.api.AiOralMissionApi
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralVersionInfo
import com.zebra.service.upgrade.UpgradeServiceApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.ScopedStateViewModel
import unnamed.onError
import unnamed.onSuccessResult
import unnamed.resumeIfActive

class MissionUpgradeUseCase : ScopedStateViewModel, BizLoggable {

    /**
     * Set only by bindScope, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coroutineScope: CoroutineScope

    override fun bindScope(coroutineScope: CoroutineScope) {
        this.coroutineScope = coroutineScope
    }

    override val bizTag: BizTag = UpgradeTag()

    /**
     * Starts as null, so collectors see null until a request succeeds, and a failed request leaves
     * the last value in place.
     */
    private val upgradeState = MutableStateFlow<AiOralVersionInfo?>(null)

    override fun getStateFlow() = upgradeState

    override fun refresh() {
        logger().info("upgrade")
        UpgradeServiceApi.upgradeHelper.checkUpgrade(false, null, null)
    }

    override suspend fun loadData() {
        logger().info("requestMinVersion")

        // Suspends until the version request flow completes, whatever its outcome
        suspendCancellableCoroutine<Unit> { continuation ->
            AiOralMissionApi.service.getVersionInfo().onSuccessResult { data ->
                logger().info("requestMinVersion success: $data")
                SharedFlowEmitter.emitState(upgradeState, data)
            }.onError { throwable ->
                logger().error(throwable, "requestMinVersion failed")
            }.onCompletion {
                // Callers learn the outcome only through upgradeState, since loadData returns the
                // same way after an error.
                continuation.resumeIfActive(Unit)
            }.launchIn(coroutineScope)
        }

    }
}
