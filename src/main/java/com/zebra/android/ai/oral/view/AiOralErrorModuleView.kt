package com.zebra.android.ai.oral.view

import android.app.Activity
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.visible
import com.zebra.android.ai.oral.data.DisconnectReason
import com.zebra.android.ai.oral.data.EngineConnectionStatus
import com.zebra.android.ai.oral.data.WidgetErrorInfo
import com.zebra.curry.resources.LangUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.AiOralLiveEngine
import unnamed.AiOralRoomSource
import unnamed.NetworkTools
import unnamed.StringResources

/**
 * The room's error overlay: when the room's engine stops on an error (a web-app load failure
 * aside, which the room answers itself) the loading view goes and [errorView] shows why. A widget
 * error shows the server's own title, text and button, as a dialog or plainly as its style says;
 * any other error the common text (or that the network is down) with its code. The button closes
 * the overlay when the error may be retried, else it closes the room. A reconnect hides it.
 */
class AiOralErrorModuleView(
    private val errorView: AiOralErrorView,
    private val loadingView: AiOralLoadingView,
    private val liveEngine: AiOralLiveEngine,
    val roomSource: AiOralRoomSource,
) {

    /** Follows the engine's status in [scope] until the scope ends. */
    fun bind(scope: CoroutineScope) {
        liveEngine.engineStatus.onEach { status ->
            when (status) {
                is EngineConnectionStatus.IDLE -> (status.reason as? DisconnectReason.Error)?.let { showError(it) }
                EngineConnectionStatus.CONNECTED -> errorView.gone()
                else -> Unit
            }
        }.launchIn(scope)
    }

    private fun showError(reason: DisconnectReason.Error) {
        if (reason is DisconnectReason.Error.WebappLoadFailed) return
        loadingView.gone()
        val onClick = {
            errorView.gone()
            if (!reason.retryAble) (errorView.context as? Activity)?.finish()
        }
        val info = (reason as? DisconnectReason.Error.WidgetError)?.widgetErrorInfo
        when {
            info?.style == WidgetErrorInfo.ERROR_STYLE_DIALOG ->
                errorView.setDialogStyle(info.title, info.content, info.buttonText, onClick)
            info != null -> errorView.setNormalStyle(info.buttonText, info.content, onClick)
            else -> errorView.setNormalStyle(
                LangUtils.f(if (reason.retryAble) StringResources.ai_oral_click_to_retry else StringResources.ai_oral_btn_ok),
                if (!NetworkTools.isNetworkAvailable()) {
                    LangUtils.f(StringResources.ai_oral_error_network_unavailable)
                } else {
                    LangUtils.f(StringResources.ai_oral_error_common) + (reason.aiOralError?.let { "(${it.code})" } ?: "")
                },
                onClick
            )
        }
        errorView.visible()
    }
}
