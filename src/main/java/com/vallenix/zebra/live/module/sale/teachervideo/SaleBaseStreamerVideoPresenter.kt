/*
 * Drives the sale room's streamer video area by moving a shared VideoStatusChanger between
 * loading, counting down, playing, failed and ended, in reaction to engine callbacks, EventBus
 * events and room actions. init must run before attach, because attach builds the renderer from
 * the context. onEngineCtrlReady needs that renderer and picks regular or TV variants of the
 * key-frame observer, connector and user-data handler based on saleMode. Property setters push the
 * current changer, connector and dialog controller into the helper components so they stay in
 * sync.
 */
package com.vallenix.zebra.live.module.sale.teachervideo

import android.content.Context
import android.util.Log
import com.vallenix.engine.sdk.api.VideoRenderConfig
import com.vallenix.engine.sdk.api.VideoRenderViewFactory
import com.vallenix.zebra.live.common.data.course.SaleEpisode
import com.vallenix.zebra.live.common.mvp.BaseP
import com.vallenix.zebra.live.engine.ILiveEngineCtrl
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.frog.LiveClogFactory
import com.vallenix.zebra.live.helper.ErrorCodeHelper
import com.vallenix.zebra.live.module.general.cornerstone.CornerStoneContract
import com.vallenix.zebra.live.module.sale.engineconnect.DataGotEvent
import com.vallenix.zebra.live.module.sale.engineconnect.EngineTimeEvent
import com.vallenix.zebra.live.module.sale.engineconnect.IGlobalStatusDialogController
import com.vallenix.zebra.live.module.sale.engineconnect.StopEngineEvent
import com.vallenix.zebra.live.module.sale.float_.FloatWindowManager
import com.vallenix.zebra.live.module.sale.teachervideo.SaleStreamerVideoContract.IView
import com.vallenix.zebra.live.module.sale.teachervideo.presentercomponents.DownCounter
import com.vallenix.zebra.live.module.sale.teachervideo.presentercomponents.KeyFrameReceivingStatusObserver
import com.vallenix.zebra.live.module.sale.teachervideo.presentercomponents.StreamerVideoUserDataHandler
import com.vallenix.zebra.live.module.sale.teachervideo.presentercomponents.SubscribeLogic
import com.vallenix.zebra.live.module.sale.teachervideo.presentercomponents.TvStreamerVideoUserDataHandler
import com.vallenix.zebra.live.module.sale.teachervideo.presentercomponents.TvVideoConnector
import com.vallenix.zebra.live.module.sale.teachervideo.presentercomponents.VideoConnector
import com.vallenix.zebra.live.module.sale.teachervideo.presentercomponents.VideoStatusChanger
import com.vallenix.zebra.live.room.RoomAction
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.webrtc.TextureViewRenderer

abstract class SaleBaseStreamerVideoPresenter : BaseP<IView>(), CornerStoneContract.IUserDataHandler, SaleStreamerVideoContract.IPresenter {

    private lateinit var context: Context
    private var realUserDataHandler: StreamerVideoUserDataHandler? = null
    /**
     * The setter passes the connector on to the current handler, so the null set in detach clears
     * it there as well.
     */
    private var videoConnector: VideoConnector? = null
        set(value) {
            field = value
            realUserDataHandler?.videoConnector = value
        }
    private var globalStatusDialogController: IGlobalStatusDialogController? = null
        set(value) {
            // When videoStatusChanger is built this is still null, so init reaches the changer
            // only through this setter.
            field = value
            videoStatusChanger?.globalStatusDialogController = value
        }
    var textureViewRenderer: TextureViewRenderer? = null
    private val videoCLogger = LiveClogFactory.createBaseLog("StreamerVideoPresenter")

    var keyFrameReceivingStatusObserver: KeyFrameReceivingStatusObserver? = null

    /**
     * Built at construction time; attach later sets its view. The setter spreads each new value,
     * null included, to the counter, handler and subscribe logic.
     */
    var videoStatusChanger: VideoStatusChanger? = VideoStatusChanger(globalStatusDialogController, videoCLogger, v)
        set(value) {
            field = value
            downCounter?.videoStatusChanger = value
            realUserDataHandler?.videoStatusChanger = value
            subscribeLogic?.videoStatusChanger = value
        }
    private var downCounter: DownCounter? = DownCounter(videoStatusChanger)
    private var subscribeLogic: SubscribeLogic? = null

    @Subscribe
    fun onEvent(event: DataGotEvent) {
        // Returns early when there is no episode or no background URL, and then no SubscribeLogic
        // is created; the cast throws if the episode is not a SaleEpisode.
        val saleEpisode = (roomInterface.roomBundle.episode ?: return) as SaleEpisode
        val sellBackgroundUrl = saleEpisode.sellBackgroundUrl ?: return
        v.updateBgImageWithUrl(sellBackgroundUrl)
        subscribeLogic = SubscribeLogic(saleEpisode.id, videoStatusChanger)
    }

    /**
     * Counts only key frames from the teacher on the connector's track type, and only while the
     * observer still expects one; markReceived follows the switch to playing.
     */
    fun onVideoKeyframeReceived(senderId: Int, videoTrackType: Int) {
        if (videoConnector?.roomBundle?.teacherId == senderId &&
                videoConnector?.type == videoTrackType &&
                keyFrameReceivingStatusObserver?.shouldReceive == true) {
            videoStatusChanger?.toPlaying()
            keyFrameReceivingStatusObserver?.markReceived()
        }
    }

    override fun attach(view: IView) {
        super.attach(view)
        // context is lateinit, so calling attach before init throws.
        textureViewRenderer = VideoRenderViewFactory.CreateRenderer(context,
                VideoRenderConfig.Build().createRectangleRenderer()) as TextureViewRenderer
        v.setInnerVideoView(textureViewRenderer!!)
        videoStatusChanger?.v = view

        videoStatusChanger?.toLoading()
        initFloatWindowVideoView()

        // Registers last, so events only arrive once the renderer and view are set up.
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onEvent(leftTime: EngineTimeEvent) {
        downCounter?.startCountDownFrom(leftTime.waitingTimeInMs)
        subscribeLogic?.initSubscribeStatus()
        // After action 8 or 9 both helpers are null, so a later time event does not go back to
        // counting down.
        if (downCounter != null || subscribeLogic != null) {
            videoStatusChanger?.toCountingDown()
        }
    }

    fun onConnected() {
    }

    fun onError(errorCode: Int, reason: Int) {
        videoCLogger.e("onError", "errorCode", errorCode, "reason", reason)
        // Stops the handler from connecting again; end-of-class codes skip the failed state.
        realUserDataHandler?.allowedToConnect = false
        if (!ErrorCodeHelper.isEndClassCode(errorCode, reason)) {
            videoStatusChanger?.toFailed(errorCode, reason)
        }
    }

    fun onPrepared() {
        keyFrameReceivingStatusObserver?.markPrepared()
    }

    fun onBufferingEnd() {
        videoStatusChanger?.toPlaying()
    }

    fun onBufferingBegin(position_ms: Int) {
        videoStatusChanger?.toLoading()
    }

    fun onVideoKeyframeReceived(position_ms: Long) {
        // This player-side path also needs the prepared mark set by onPrepared.
        if (keyFrameReceivingStatusObserver?.shouldReceive == true
                && keyFrameReceivingStatusObserver?.prepared == true) {
            videoStatusChanger?.toPlaying()
            keyFrameReceivingStatusObserver?.markReceived()
        }
    }

    @Subscribe
    fun onEvent(stopEngineEvent: StopEngineEvent) {
        realUserDataHandler?.allowedToConnect = false
    }

    @Subscribe
    open fun onEvent(roomAction: RoomAction?) {
        if (roomAction == null) return
        when (roomAction.action) {
            // Destroys and releases every helper. toEndAndDestroy runs before the changer is
            // nulled, and the setter then clears the changer from subscribeLogic before
            // subscribeLogic is dropped.
            9 -> {
                realUserDataHandler?.let {
                    it.destroy()
                    realUserDataHandler = null
                }
                downCounter?.let {
                    it.destroy()
                    downCounter = null
                }
                keyFrameReceivingStatusObserver?.let {
                    it.destroy()
                    keyFrameReceivingStatusObserver = null
                }
                videoStatusChanger?.toEndAndDestroy()
                videoStatusChanger = null
                subscribeLogic = null
            }
            // Drops the countdown and subscription, closes the video view and lets the handler
            // connect again.
            8 -> {
                downCounter?.destroy()
                downCounter = null
                subscribeLogic = null
                v.setVideoClosed()
                v.setMantleGone()
                realUserDataHandler?.allowedToConnect = true
            }
        }
    }

    override fun cancelSubscribe() {
        subscribeLogic?.cancelSubscribe()
    }

    override fun confirmSubscribe() {
        subscribeLogic?.confirmSubscribe()
    }

    override fun detach() {
        super.detach()
        // Through the setter, this also clears the handler's connector.
        videoConnector = null
        EventBus.getDefault().unregister(this)
    }

    fun init(context: Context, globalStatusDialogController: IGlobalStatusDialogController?) {
        this.context = context
        this.globalStatusDialogController = globalStatusDialogController
    }

    override fun getViewClass(): Class<IView> = IView::class.java

    fun initFloatWindowVideoView() {
        FloatWindowManager.setVideoView(textureViewRenderer)
    }

    fun onEngineCtrlReady(engineCtrl: ILiveEngineCtrl) {
        // Throws if the episode is null or not a SaleEpisode.
        val saleEpisode = roomInterface.roomBundle.episode as SaleEpisode
        keyFrameReceivingStatusObserver =
                if (saleEpisode.saleMode == 0) {
                    KeyFrameReceivingStatusObserver { videoStatusChanger?.toLoading() }
                } else {
                    KeyFrameReceivingStatusObserver { Log.d("StreamerVideoPresenter", "buffering") }
                }

        videoConnector = if (saleEpisode.saleMode == 0) {
            // Needs attach to have created the renderer, or the !! throws.
            VideoConnector(engineCtrl, roomInterface.roomBundle, textureViewRenderer!!)
        } else {
            TvVideoConnector(engineCtrl, roomInterface.roomBundle, textureViewRenderer!!, roomInterface.roomExtra)
        }
        realUserDataHandler = if (saleEpisode.saleMode == 0) {
            // let always runs here because the observer was assigned just above.
            keyFrameReceivingStatusObserver?.let { StreamerVideoUserDataHandler(videoStatusChanger, it, videoConnector) }
        } else {
            keyFrameReceivingStatusObserver?.let { TvStreamerVideoUserDataHandler(videoStatusChanger, it, videoConnector) }
        }
    }


    override fun onUserData(userData: IUserData?) {
        // Before onEngineCtrlReady and after action 9 there is no handler, so user data is
        // dropped.
        realUserDataHandler?.onUserData(userData)
    }
}
