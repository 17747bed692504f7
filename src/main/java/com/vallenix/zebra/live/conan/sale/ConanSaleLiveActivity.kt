/*
 * Creation sets the episode id and logger before the base creation runs. Module setup attaches the
 * presenters and wires the clear-screen switch, then fetches the episode. A result is stored in
 * the room bundle and announced over EventBus, and the engine is started. A failure shows a
 * message and closes the room. Back is offered to the web pages before the exit dialog, and
 * teardown detaches the presenters and releases the room interface.
 */
package com.vallenix.zebra.live.conan.sale

import android.app.AlertDialog
import android.view.View
import com.vallenix.zebra.live.R
import com.vallenix.zebra.live.common.data.course.SaleEpisode
import com.vallenix.zebra.live.conan.sale.webapp.LiveWebAppGlobal
import com.vallenix.zebra.live.engine.Ticket
import com.vallenix.zebra.live.frog.FrogLoggerFactory
import com.vallenix.zebra.live.helper.lark.LiveLarkHelper
import com.vallenix.zebra.live.module.general.cornerstone.CornerStoneContract
import com.vallenix.zebra.live.module.sale.clearscreen.ClearScreenContract
import com.vallenix.zebra.live.module.sale.engineconnect.DataGotEvent
import com.vallenix.zebra.live.module.sale.engineconnect.EngineTimeEvent
import com.vallenix.zebra.live.module.sale.engineconnect.IGlobalStatusDialogController
import com.vallenix.zebra.live.module.sale.servermsgdispatch.IServerMsgDispatchV
import com.vallenix.zebra.live.module.sale.teachervideo.SaleStreamerVideoModuleView
import com.vallenix.zebra.live.module.sale.webapp.CommerceWebviewModuleView
import com.vallenix.zebra.live.module.sale.webapptransmit.WebAppTransmitV
import com.vallenix.zebra.live.network.ApiCallback
import com.vallenix.zebra.live.network.ApiError
import com.vallenix.zebra.live.network.CommerceApi
import com.vallenix.zebra.live.network.api.ApiSchema
import com.vallenix.zebra.live.room.annotation.EngineRoomModuleProcessor
import com.vallenix.zebra.live.ui.utils.LiveLangUtils
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import unnamed.ToastUtils

/**
 * The live-commerce room (route /sale/ConanSaleLiveActivity with the room's episode id): fetches
 * the room, then joins its live engine; the streamer's video, the goods pages over it and the
 * clear-screen switch follow the room's stages.
 */
class ConanSaleLiveActivity : ConanBaseSaleActivity(), IGlobalStatusDialogController {

    /**
     * Typed as the live holder so the presenters and engine manager below are reached without
     * casts.
     */
    override val moduleHolder = ConanSaleLiveModuleHolder()

    override fun getLayoutResId(): Int = R.layout.conanlive_conan_activity_sale

    override fun getWebAppFrameId(): Int = R.id.live_sale_webapp_frame

    override fun onCustomCreate() {
        EngineRoomModuleProcessor.process(this)
        // episodeId and logger are assigned before super.onCustomCreate(), so they are already in
        // place for whatever the base creation does.
        episodeId = roomBundle.episodeId
        LiveLarkHelper.onEnterLiveEpisode(episodeId)
        logger = FrogLoggerFactory.getFrogLogger("saleLive")
        super.onCustomCreate()
    }

    override fun setupModules() {
        super.setupModules()
        val holder = moduleHolder
        // Each !! throws at once if the holder has no presenter of that kind.
        holder.liveCornerStonePresenter!!.attach(object : CornerStoneContract.IView {})
        holder.serverMsgDispatchPresenter!!.attach(object : IServerMsgDispatchV {})
        holder.webAppTransmitPresenter!!.attach(object : WebAppTransmitV {})
        holder.commerceWebviewPresenter.setConanLiveSaleActivity(this)
        holder.commerceWebviewPresenter.attach(object : CommerceWebviewModuleView {})
        val videoZone = findViewById<View>(R.id.live_sale_streamer_video_zone)
        val teacherVideo = holder.saleLiveTeacherVideoPresenter!!
        teacherVideo.init(this, this)
        teacherVideo.attach(SaleStreamerVideoModuleView(videoZone, teacherVideo))
        holder.clearScreenPresenter.attach(object : ClearScreenContract.IView {})
        // The web app frame is the only view given to the clear-screen presenter, and taps on the
        // video zone go to its click listener.
        holder.clearScreenPresenter.setViewsUnderControl(listOf(findViewById(R.id.live_sale_webapp_frame)))
        videoZone.setOnClickListener(holder.clearScreenPresenter.onClickClearScreenListener)
        // Fetched last, so the presenters above are attached before DataGotEvent and the engine
        // start can arrive.
        fetchEpisode()
    }

    /**
     * The room's episode goes into the room bundle before the modules hear of it; a show that
     * starts later counts down to its start. The engine starts once the streamer's video can take
     * its track.
     */
    private fun fetchEpisode() {
        CommerceApi().getEpisode(episodeId).enqueue(object : ApiCallback<SaleEpisode>() {
            override fun onResult(call: Call<SaleEpisode>, result: SaleEpisode) {
                // The request can finish after the room has begun closing; then nothing is stored,
                // posted or started.
                if (isFinishing || isDestroyed) return
                // Stored before DataGotEvent is posted, so subscribers that read the bundle find
                // the episode there.
                roomBundle.bundle.putSerializable("liveEpisode", result)
                EventBus.getDefault().post(DataGotEvent())
                // Milliseconds until the show starts. A start 90000 ms ahead posts
                // EngineTimeEvent(90000); a show already begun gives zero or less and posts
                // nothing.
                val waiting = result.sellShowStartTime - System.currentTimeMillis()
                if (waiting > 0) EventBus.getDefault().post(EngineTimeEvent(waiting))
                val liveEngineManager = moduleHolder.liveEngineManager!!
                moduleHolder.saleLiveTeacherVideoPresenter!!.onEngineCtrlReady(liveEngineManager.liveEngineCtrl)
                // The ticket joins the episode's live room, its id widened to Long, as the
                // bundle's student, against the current API schema's service host.
                liveEngineManager.start(Ticket(result.liveRoomId.toLong(), roomBundle.student.id, ApiSchema.getServiceHost()))
            }

            override fun onError(call: Call<SaleEpisode>, error: ApiError) {
                // Without the episode there is nothing to show, so the user is told and the room
                // closes with the reason fetchEpisodeError.
                ToastUtils.show(LiveLangUtils.getString(R.string.conanlive_live_fetch_content_fail))
                finish("fetchEpisodeError", 0, null)
            }
        })
    }

    /** Back goes to the web pages first; only when they do not take it does the room ask to exit. */
    override fun onBackPressed() {
        // With no wrapper set the safe call yields null, and == true falls through to the dialog,
        // just as when the pages decline the press.
        if (LiveWebAppGlobal.liveWebAppWrapper?.onBackPress() == true) return
        showExitConfirmDialog()
    }

    override fun showExitConfirmDialog() {
        // Confirming runs onExit; cancelling only dismisses the dialog and the room stays open.
        AlertDialog.Builder(this)
            .setMessage(R.string.conanlive_exit_confirm)
            .setPositiveButton(R.string.conanlive_exit) { _, _ -> onExit() }
            .setNegativeButton(R.string.conanlive_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun endClass() {
        finish("endClass", 0, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the video presenter is null-checked; the holder types the other two as non-null.
        moduleHolder.saleLiveTeacherVideoPresenter?.detach()
        moduleHolder.commerceWebviewPresenter.detach()
        moduleHolder.clearScreenPresenter.detach()
        roomInterface.release()
    }
}
