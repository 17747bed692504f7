/*
 * Fetches the mission tab's red-point state for the logged-in user and publishes it through a
 * state flow. A refresh builds a response flow from the mission API and passes it through two
 * stages. The first stage records a successful body's showRedPoint value, and the second logs
 * failures. Collection then starts in the caller's scope. Registering for resume repeats the
 * refresh each time the lifecycle owner resumes.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.usecase

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.vallenix.android.network.data.Result
import com.vallenix.android.zebra.viewmodel.SharedFlowEmitter
import com.vallenix.android.zebraenglish.aioral.home.misc.data.MissionTabUnreadInfo
import com.vallenix.android.zebraenglish.aioral.home.mission.api.AiOralMissionApi
import com.zebra.service.account.AccountServiceApi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

import unnamed.ApiResponse
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.TaggedName
import unnamed.UnreadInfoProvider

class MissionUnreadInfoUseCase : UnreadInfoProvider, SharedFlowEmitter, BizLoggable {
    private val logger = TaggedName("MissionUnreadInfoUseCase")

    /**
     * Starts at false, so the red point reads as hidden until a successful response supplies a
     * value, even though the type also allows null.
     */
    private val requestState = MutableStateFlow<Boolean?>(false)

    override fun getRedPointFlow(): MutableStateFlow<Boolean?> = requestState

    override val bizTag: BizTag
        get() = logger

    /**
     * When logged out it returns before any request, so the last published value stays in place.
     */
    override fun refreshUnreadInfo(coroutineScope: CoroutineScope) {
        if (!AccountServiceApi.userLogic.isLogin) {
            bizLogger.info("skipped refreshUnreadInfo, user not login")
            return
        }
        val missionTabRedPoint: Flow<ApiResponse<Result<MissionTabUnreadInfo>>> =
            AiOralMissionApi.service
                .getMissionTabRedPoint(AccountServiceApi.userLogic.userId)
        val successHandled = flow {
            missionTabRedPoint.collect { response ->
                if (response is ApiResponse.Success) {
                    val body = response.value.data
                    // A success with null data leaves the state unchanged and is still passed
                    // downstream.
                    if (body == null) {
                        bizLogger.warn("refreshUnreadInfo onSuccessBody but body is null")
                    } else {
                        bizLogger.info("refreshUnreadInfo success: $body")
                        requestState.emitState(body.showRedPoint)
                    }
                }
                emit(response)
            }
        }
        // Nothing is requested until launchIn starts collection, and each call launches its own
        // separate collection.
        flow {
            successHandled.collect { response ->
                if (response is ApiResponse.Failure) {
                    bizLogger.error(response.error, "refreshUnreadInfo failed")
                }
                emit(response)
            }
        }.launchIn(coroutineScope)
    }

    override fun refreshOnResume(lifecycleOwner: LifecycleOwner, coroutineScope: CoroutineScope) {
        // Each call adds another observer, so every registered observer triggers its own refresh
        // on resume.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                refreshUnreadInfo(coroutineScope)
            }
        })
    }
}
