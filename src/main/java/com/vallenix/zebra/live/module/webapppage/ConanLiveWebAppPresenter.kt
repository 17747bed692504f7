/*
 * Bridges a live engine and an embedded web app fragment. It receives the engine controller when
 * it is ready and supplies its own engine callback. Widget events and states from the engine are
 * forwarded into the fragment, and user data from the fragment is sent back to the engine. attach
 * must run first, since it wires the fragment to this presenter and the forwarding paths read the
 * attached view.
 */
package com.vallenix.zebra.live.module.webapppage

import com.vallenix.zebra.live.engine.ILiveControllerCallback
import com.vallenix.zebra.live.engine.ILiveEngineCtrl
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import com.vallenix.zebra.live.room.engine.LiveEngineCallbackSupplier
import com.vallenix.zebra.live.room.engine.LiveEngineCtrlClaimer

import java.io.IOException

import unnamed.BizTag

class ConanLiveWebAppPresenter : BaseConanLiveWebAppPresenter(), ConanLiveWebAppContract.ILivePresenter, LiveEngineCtrlClaimer, LiveEngineCallbackSupplier {

    /**
     * Null until onLiveEngineCtrlReady hands it over; while null, sendUserData sends nothing.
     */
    private var liveEngineCtrl: ILiveEngineCtrl? = null
    private var isFirstConnect = true
    private var liveControllerCallback: ILiveControllerCallback? = LiveControllerCallback()
    private val bizTag: BizTag = object : BizTag {
        override fun getTag(): String {
            return "ConanLiveWebAppPresenter"
        }
    }

    /**
     * Links both ways: after the base attach stores the view, the fragment gets this presenter as
     * livePresenter, which is how its outgoing user data reaches sendUserData. If webAppFragment
     * is null, no link is made.
     */
    override fun attach(view: ConanLiveWebAppContract.IView) {
        super.attach(view)
        view.webAppFragment?.apply {
            livePresenter = this@ConanLiveWebAppPresenter
        }
    }

    private fun notifyWebAppEngineStopped() {
        logTree.h("notifyWebAppEngineStopped")
        // Reuses the same onUserData path as live widget data, pushing a widget event built from
        // code 101 after an engine error or manual stop.
        v.webAppFragment?.onUserData(buildWidgetEvent(101))
    }

    // region engine callback implement
    override fun getLiveEngineCallback(): ILiveControllerCallback? {
        return liveControllerCallback
    }

    /**
     * Error and manual stop share one sequence: base handling, then reset, then the stop notice to
     * the web app.
     */
    override fun onEngineError(errorCode: Int, reason: Int) {
        super.onEngineError(errorCode, reason)
        reset()
        notifyWebAppEngineStopped()
    }

    override fun onEngineManualStopped() {
        super.onEngineManualStopped()
        reset()
        notifyWebAppEngineStopped()
    }
    // endregion engine callback implement

    // region engine ctrl implement
    override fun onLiveEngineCtrlReady(liveEngineCtrl: ILiveEngineCtrl) {
        this.liveEngineCtrl = liveEngineCtrl
    }
    // endregion engine ctrl implement

    // region widget data
    override fun onWidgetEvent(widgetEvent: WidgetEvent) {
        super.onWidgetEvent(widgetEvent)
        // The attach check sits inside the block, so it is evaluated when the block actually runs,
        // which may be after the view has detached.
        runWhenEngineConnected {
            if (!isAttached) {
                return@runWhenEngineConnected
            }
            v.webAppFragment?.onUserData(widgetEvent)
        }
    }

    override fun onWidgetState(widgetState: WidgetState) {
        super.onWidgetState(widgetState)
        // Same deferred, attach-guarded forwarding as onWidgetEvent, applied to widget state.
        runWhenEngineConnected {
            if (!isAttached) {
                return@runWhenEngineConnected
            }
            v.webAppFragment?.onUserData(widgetState)
        }
    }
    // endregion widget data

    @Throws(IOException::class)
    override fun sendUserData(userData: IUserData) {
        // Does nothing when no controller has arrived yet; an IOException from the controller
        // propagates to the caller.
        liveEngineCtrl?.sendUserData(userData)
    }

    override fun getBizTag(): BizTag {
        return bizTag
    }
}
