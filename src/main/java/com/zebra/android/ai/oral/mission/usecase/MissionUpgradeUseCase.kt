/*
 * Loads the AI oral version info from the network into a state flow and can trigger an app upgrade
 * check. bindScope must run before fetchData, because fetchData launches its collection in that
 * scope. uiState exposes the same flow that fetchData fills. refresh only starts the upgrade check
 * and leaves the state untouched.
 */
package com.zebra.android.ai.oral.mission.usecase

import com.vallenix.android.zebra.viewmodel.SharedFlowEmitter
import com.zebra.android.ai.oral.mission.api.AiOralMissionApi
import com.zebra.android.ai.oral.mission.data.AiOralVersionInfo
import com.zebra.service.upgrade.UpgradeServiceApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.ApiResponse
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.IMissionUpgradeUseCase
import unnamed.ViewModelContract
import unnamed.asPlainText
import unnamed.resumeIfActive

class MissionUpgradeUseCase : ViewModelContract, IMissionUpgradeUseCase, BizLoggable {

    override val bizTag: BizTag = "UpgradeUseCase".asPlainText()
    /**
     * Set only through bindScope; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var coroutineScope: CoroutineScope

    override fun bindScope(coroutineScope: CoroutineScope){
        this.coroutineScope = coroutineScope
    }

    private val versionInfoState = MutableStateFlow<AiOralVersionInfo?>(null)

    override val uiState: MutableStateFlow<AiOralVersionInfo?> get() = versionInfoState

    override fun refresh() {
        log.info("upgrade")
        UpgradeServiceApi.upgradeHelper.checkUpgrade(false, null, null)
    }

    // Suspends until the version request has completed, whether it succeeded or failed.
    override suspend fun fetchData() {
        log.info("requestMinVersion")
        // fetchData returns only after the flow launched into coroutineScope ends, not when the
        // launch happens.
        suspendCancellableCoroutine<Unit> { cont ->
            AiOralMissionApi.service.getVersionInfo()
                .let { response ->
                    flow {
                        // Success stores the data before passing the item on, so the state is
                        // already updated when the next stage sees it.
                        response.collect {
                            if (it is ApiResponse.Success) {
                                val info = it.value.data
                                log.info("requestMinVersion success: $info")
                                SharedFlowEmitter.emitState(versionInfoState, info)
                            }
                            emit(it)
                        }
                    }.let { response ->
                        flow {
                            response.collect {
                                // A failure is only logged, and the state keeps its previous
                                // value.
                                if (it is ApiResponse.Failure) {
                                    log.error(it.throwable, "requestMinVersion failed")
                                }
                                emit(it)
                            }
                        }.onCompletion {
                            // onCompletion runs on normal end, error or cancellation, so the
                            // waiting caller is released in every case.
                            cont.resumeIfActive(Unit)
                        }.launchIn(coroutineScope)
                    }

                }
        }
    }

}
