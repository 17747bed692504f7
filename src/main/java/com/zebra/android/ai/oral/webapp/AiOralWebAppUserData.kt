/*
 * Forwards user data from the engine to the web app. Until JS reports ready, items are queued in
 * pendingUserData. After that, each WidgetEvent or WidgetState is turned into JSON, sent through
 * aiOralWebAppService and logged with a random id when it is sent and when the web callback runs.
 * While replay recording is on, the send is wrapped in the recording dispatcher. The first
 * WidgetState sent also starts a view ready timeout, and any other data type is ignored.
 */
package com.zebra.android.ai.oral.webapp

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import com.zebra.service.config.ConfigServiceApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import unnamed.JsBridgeReport
import unnamed.WidgetJsonUtils
import unnamed.logEvent
import java.util.UUID

/**
 * data -> js
 */

internal fun AiOralWebAppFragment.sendUserDataToWeb(userData: IUserData?) {
    // A null argument is a no-op.
    userData ?: return
    // js ready前，将消息放入pendingUserData队列
    if (getJsReadyData().value != true) {
        commonLogger.warn("js not ready, userData add to pending list")
        // The item is only queued here, and the function returns without sending it.
        pendingUserData.add(userData)
        return
    }
    if (userData is WidgetEvent) {
        val uid = UUID.randomUUID().toString()
        commonLogger.info("onWidgetEvent -> :  $uid")
        // When this is non-null, dispatcher.begin runs the send, and calling onComplete from the
        // web callback marks that command as finished.
        val replayRecordMode = getReplayRecordModeIfRecording()
        if (replayRecordMode != null) {
            replayRecordMode.dispatcher.begin(
                commandType = "WidgetEvent",
                callbackId = null
            ) { onComplete ->
                aiOralWebAppService.onWidgetEvent(WidgetJsonUtils.eventToJson(userData).toString()) {
                    commonLogger.info("onWidgetEvent <- : $uid")
                    onComplete()
                }
            }
        } else {
            aiOralWebAppService.onWidgetEvent(WidgetJsonUtils.eventToJson(userData).toString()) {
                commonLogger.info("onWidgetEvent <- : $uid")
            }
        }
        // The logging runs right after the send starts and does not wait for the web callback.
        logEvent(
            "AIOral/Command/SendToWeb/WidgetEvent",
            "command" to WidgetJsonUtils.eventToJson(userData),
            "logType" to "command"
        )
    } else if (userData is WidgetState) {
        val uid = UUID.randomUUID().toString()
        commonLogger.info("onWidgetState -> : $uid")
        val replayRecordMode = getReplayRecordModeIfRecording()
        if (replayRecordMode != null) {
            // 只有 triple_split / full 布局作为 tag，读取失败时为 null
            val layoutType = runCatching { userData.data?.get("currentLayoutType")?.asString }.getOrNull()
            val tag = if (layoutType == "triple_split" || layoutType == "full") layoutType else null
            replayRecordMode.dispatcher.begin(
                commandType = "WidgetState",
                callbackId = tag
            ) { onComplete ->
                aiOralWebAppService.onWidgetState(WidgetJsonUtils.stateToJson(userData).toString()) {
                    commonLogger.info("onWidgetState <- : $uid")
                    onComplete()
                }
            }
        } else {
            aiOralWebAppService.onWidgetState(WidgetJsonUtils.stateToJson(userData).toString()) {
                commonLogger.info("onWidgetState <- : $uid")
            }
        }
        logEvent(
            "AIOral/Command/SendToWeb/WidgetState",
            "command" to WidgetJsonUtils.stateToJson(userData),
            "logType" to "command"
        )

        // 首个WidgetState发出后，启动js view ready超时
        if (!jsReadyFlag) {
            jsReadyFlag = true

            // Cancelling the previous job keeps at most one timeout running.
            viewReadyJob?.cancel()
            viewReadyJob = lifecycleScope.launch(Dispatchers.Main.immediate) {
                // The delay is a configurable switch in milliseconds, 8000 by default.
                val duration = ConfigServiceApi.switchManager.getLong(
                    8000,
                    "AIOral.WebApp.ViewReadyTimeout"
                )
                delay(duration)

                // This is reached only if the job runs through the whole delay. Cancelling
                // viewReadyJob or ending the lifecycle scope stops the report.
                JsBridgeReport("jsBridge", "jsViewReady")
                    .error("JS View Ready Timeout")
            }
        }
    }
}
