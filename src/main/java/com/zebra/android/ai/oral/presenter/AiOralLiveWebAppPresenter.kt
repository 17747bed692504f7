package com.zebra.android.ai.oral.presenter

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import com.zebra.android.ai.oral.webapp.sendUserDataToWeb
import unnamed.AiOralWebAppView
import unnamed.BizTag
import unnamed.BizTagFactory
import unnamed.IUserDataUseCase
import com.zebra.android.ai.oral.contract.CameraStatus
import kotlinx.coroutines.flow.StateFlow
import unnamed.IEngineLiveUseCase
import unnamed.OralEngineState

/**
 * The live room's web-app presenter: the room's widget events and states go to the page (through
 * its fragment, which holds them until the page's JS is ready), and the page's own widget events
 * and states go to the room's engine.
 */
class AiOralLiveWebAppPresenter(
    aiOralLiveEngineState: IEngineLiveUseCase,
    userDataUseCase: IUserDataUseCase,
    /** The student's camera status, as the live module holder hands it over. */
    val cameraStatusState: StateFlow<CameraStatus>? = null,
) : BaseAiOralWebAppPresenter(userDataUseCase) {

    override val bizTag: BizTag = BizTagFactory.asPlainText("AiOralLiveWebAppPresenter")

    override val engineUseCase: OralEngineState = aiOralLiveEngineState

    /** The live engine, which the page's load failure asks to reconnect. */
    val engineLiveUseCase: IEngineLiveUseCase = aiOralLiveEngineState

    /** The page reaches this presenter through its fragment: its JS ready and the widget data it sends. */
    override fun attach(view: AiOralWebAppView) {
        super.attach(view)
        view.webAppFragment.livePresenter = this
    }

    override fun onWidgetEvent(widgetEvent: WidgetEvent) {
        super.onWidgetEvent(widgetEvent)
        v.webAppFragment.onUserData(widgetEvent)
    }

    override fun onWidgetState(widgetState: WidgetState) {
        super.onWidgetState(widgetState)
        v.webAppFragment.onUserData(widgetState)
    }

    /** Hands the room's user data to the page, once its JS is ready. */
    fun onUserData(userData: IUserData) {
        v.webAppFragment.sendUserDataToWeb(userData)
    }

    /** Sends the page's widget event or state to the room. */
    fun sendUserData(userData: IUserData) {
        if (!engineLiveUseCase.sendUserData(userData)) {
            logTree.warn("sendUserData failed: $userData")
        }
    }
}
