package com.zebra.android.ai.oral.replay.presenter

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import com.zebra.android.ai.oral.presenter.BaseAiOralWebAppPresenter
import com.zebra.android.ai.oral.webapp.sendUserDataToWeb
import unnamed.AiOralWebAppView
import unnamed.BizTag
import unnamed.BizTagFactory
import unnamed.EpisodeReplayListener
import unnamed.OralEngineState
import unnamed.ReplayInfo

/**
 * The replay's web-app presenter: the replay's widget events and states go to the page (through
 * its fragment, which holds them until the page's JS is ready); the page's tracking reads the
 * replay's room and mission ([frogHelper]).
 */
class AiOralReplayWebAppPresenter(
    userDataUseCase: EpisodeReplayListener,
    override val engineUseCase: OralEngineState,
) : BaseAiOralWebAppPresenter(userDataUseCase) {

    override val bizTag: BizTag = BizTagFactory.asPlainText("AiOralReplayWebAppPresenter")

    /** The replay's room, mission and formality, for the page's tracking; null until set. */
    var frogHelper: ReplayInfo? = null

    private var hookWebUrl = ""

    /** A page url the replay was opened with, in place of the room's (empty: the room's). */
    fun setHookWebUrl(url: String) {
        hookWebUrl = url
    }

    override val webappUrl: String?
        get() = hookWebUrl.ifEmpty { null } ?: super.webappUrl

    /** The page reaches this presenter through its fragment: its JS ready, the countdown and tracking. */
    override fun attach(view: AiOralWebAppView) {
        super.attach(view)
        view.webAppFragment.replayPresenter = this
    }

    override fun onWidgetEvent(widgetEvent: WidgetEvent) {
        super.onWidgetEvent(widgetEvent)
        v.webAppFragment.onUserData(widgetEvent)
    }

    override fun onWidgetState(widgetState: WidgetState) {
        super.onWidgetState(widgetState)
        v.webAppFragment.onUserData(widgetState)
    }

    /** Hands the replay's user data to the page, once its JS is ready. */
    fun onUserData(userData: IUserData) {
        v.webAppFragment.sendUserDataToWeb(userData)
    }
}
