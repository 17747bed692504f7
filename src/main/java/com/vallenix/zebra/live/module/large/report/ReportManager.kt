/*
 * Posts a repeating report event once per DELAY (60000 ms, one minute) while the activity is
 * started and a room has been entered. An EnterRoomEvent from EventBus starts the cycle, and the
 * runnable reports and then schedules itself again. ON_STOP cancels the pending run and
 * unregisters from EventBus, and ON_START resumes the cycle only once a room has been entered.
 * initHandler must be called first, because every scheduling call is skipped while handler is
 * null.
 */
package com.vallenix.zebra.live.module.large.report

import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.vallenix.zebra.live.common.mvp.BaseP
import com.vallenix.zebra.live.common.mvp.IBaseV
import com.vallenix.zebra.live.helper.ReporterHelper
import com.vallenix.zebra.live.module.eventbus.EnterRoomEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ReportManager : BaseP<IBaseV>(), ReportContract.IPresenter {

    private var handler: Handler? = null
    private val runnable: Runnable = Runnable {
        ReporterHelper.postEvent(
            roomInterface.roomBundle.episodeId,
            9,
            roomInterface.roomExtra.replaySetting.actionValue
        )
        postNext()
    }
    private var isEntered = false
    private fun onEnterRoom() {
        // Removing first stops a repeated EnterRoomEvent from leaving two chains of the runnable
        // running.
        handler?.removeCallbacks(runnable)
        handler?.postDelayed(runnable, DELAY)
    }

    private fun postNext() {
        handler?.postDelayed(runnable, DELAY)
    }

    override fun detach() {
        super.detach()
        handler?.removeCallbacks(runnable)
        handler = null
    }

    override fun getViewClass(): Class<IBaseV> {
        return IBaseV::class.java
    }

    fun initHandler(h: Handler) {
        this.handler = h
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onActivityStart() {
        if (isEntered) {
            handler?.removeCallbacks(runnable)
            handler?.postDelayed(runnable, DELAY)
        }
        EventBus.getDefault().register(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onActivityStop() {
        handler?.removeCallbacks(runnable)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(enterRoomEvent: EnterRoomEvent) {
        onEnterRoom()
        isEntered = true
    }

    companion object {
        const val DELAY = (1 * 60 * 1000).toLong()
    }
}
