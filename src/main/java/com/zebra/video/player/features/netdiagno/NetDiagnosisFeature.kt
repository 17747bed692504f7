/*
 * Runs the player's network diagnosis. On init it builds a fail view, a loading view and a network
 * tip view, attaches them as player layers, registers a network-state observer and player
 * listeners, and starts a 10-second timer. Player state changes drive the views: start, pause and
 * ready hide the loading view, and an error shows the fail view and stops the timer. onNetChange
 * forwards network changes to the registered diagnosis listeners and to the tip view. init must
 * run before any other method, since the views are lateinit, and release undoes the timer, the
 * observer and the listener registrations.
 */
package com.zebra.video.player.features.netdiagno

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import com.vallenix.android.zebraenglish.ui.NetChangeLogic
import com.zebra.android.net.monitor.NetworkStateManager
import com.zebra.android.net.monitor.NetworkType
import com.zebra.video.player.FeatureState
import com.zebra.video.player.videoview.VideoViewDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import unnamed.LoadingLayer
import unnamed.NetworkTipLayer
import unnamed.StartDiagnoRunnable
import unnamed.VideoControlFeatureKey
import unnamed.VideoControlView
import unnamed.VideoFailLayer
import unnamed.VideoFailListener

class NetDiagnosisFeature : NetDiagnoFeature {

    private val TAG = NetDiagnosisFeature::class.java.simpleName
    lateinit var videoDelegate: VideoViewDelegate

    private var controllerFeature: VideoControlView? = null

    internal lateinit var videoFailView: VideoFailView

    lateinit var loadingView: ZVideoLoadingView

    private lateinit var networkTipView: NetworkTipView

    private var networkObserver: ObserverNetworkChange? = null

    /**
     * Posts run on the main thread, so the timeout runnable runs there whichever thread calls
     * startTimer.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * One shared instance, so removeCallbacks in cancelTimer finds exactly what startTimer posted.
     */
    private val timeoutRunnable = StartDiagnoRunnable()

    /**
     * Filled by addListener without duplicates and cleared by release; onNetChange notifies them
     * in insertion order.
     */
    private val listeners = arrayListOf<NetDiagnoFeature.NetDiagnosisListener>()

    /**
     * A switch to another network tells the listening features and shows the Wi-Fi tip (0) or the
     * mobile-network tip (1); losing the network only tells the features.
     */
    override fun onNetChange(previous: NetworkType, active: NetworkType) {
        if (active == NetworkType.NONE) {
            listeners.forEach { it.onLostNetwork() }
            return
        }
        listeners.forEach { it.onNetworkChange() }
        // Network types other than WIFI and CELLULAR still notify the listeners above but leave
        // the tip unchanged.
        when (active) {
            NetworkType.WIFI -> networkTipView.updateNetTips(0)
            NetworkType.CELLULAR -> networkTipView.updateNetTips(1)
            else -> {}
        }
    }

    override fun init(videoDelegate: VideoViewDelegate): Flow<FeatureState> {
        this.videoDelegate = videoDelegate
        controllerFeature = videoDelegate.featuresManager.findFeature(VideoControlFeatureKey)
        videoFailView = VideoFailView(videoDelegate.viewContext)
        loadingView = ZVideoLoadingView(videoDelegate.viewContext)
        networkTipView = NetworkTipView(videoDelegate.viewContext)
        // The fail view is centred at its own size, the loading view fills the player, and the tip
        // sits bottom-left.
        videoDelegate.attachView(
            VideoFailLayer, videoFailView,
            FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )
        videoDelegate.attachView(
            LoadingLayer, loadingView,
            FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
            )
        )
        videoDelegate.attachView(
            NetworkTipLayer, networkTipView,
            FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.LEFT or Gravity.BOTTOM
            )
        )
        // Must be set before any tip update, because updateNetTips and updateTextMargin read this
        // lateinit delegate.
        networkTipView.videoDelegate = videoDelegate
        // Hidden until the first network switch calls updateNetTips.
        networkTipView.visibility = View.GONE
        val networkChangeObserver = ObserverNetworkChange { previousNetwork, activeNetwork ->
            NetChangeLogic.dispatchNetChange(previousNetwork, activeNetwork, videoDelegate)
        }
        NetworkStateManager.getInstance().addListener(networkChangeObserver, null)
        // Kept so release can remove the same observer instance from the manager.
        networkObserver = networkChangeObserver

        videoDelegate.playerController.addPlayerListener(VideoFailListener(this))
        videoDelegate.playerController.addStateListener { state ->
            when (state) {
                com.zebra.video.player.core.PlayerState.STARTED -> {
                    videoFailView.status.value = 0
                    videoFailView.status.value = 0
                    loadingView.stopLoading("start network")
                }
                // Only the loading view changes here; the fail view keeps its current status.
                com.zebra.video.player.core.PlayerState.PAUSED,
                com.zebra.video.player.core.PlayerState.READY -> {
                    loadingView.stopLoading("data load finish")
                }
                // Status 1 makes the fail view visible, and cancelling the timer drops the pending
                // timeout runnable once an error is shown.
                com.zebra.video.player.core.PlayerState.ERROR->{
                    loadingView.stopLoading("error state")
                    videoFailView.status.value = 1
                    Log.i(TAG,"网络异常->视屏加载失败")
                    cancelTimer()
                }
                else -> {
                }
            }
        }
        // Schedules timeoutRunnable 10000 ms (10 s) after init unless an error, resetDiagnosis or
        // release cancels it first.
        startTimer()

        videoDelegate.playerScope.launch {
            TVProjectionUtil.observerTVProjection(this@NetDiagnosisFeature)
        }

        return flowOf(FeatureState.Available)
    }

    private fun startTimer() {
        mainHandler.postDelayed(timeoutRunnable, 10000)
    }

    private fun cancelTimer() {
        mainHandler.removeCallbacks(timeoutRunnable)
    }

    /**
     * Statuses 1 and 2 count as failing; 0 and an unset value do not.
     */
    override fun isFailShowing(): Boolean {
        return videoFailView.status.value == 1 || videoFailView.status.value == 2
    }

    override fun release() {
        cancelTimer()
        networkObserver?.let {
            val networkStateManager = NetworkStateManager.getInstance()
            if (!networkStateManager.callbackRegistered) {
                networkStateManager.initNetworkMonitoring()
            }
            // Removes the observer from the manager's listener list.
            networkStateManager.listeners.remove(it)
        }
        listeners.clear()
    }

    /**
     * Cancelling before posting keeps a single pending timeout; the fail view is hidden and the 10
     * s countdown restarts from now.
     */
    override fun resetDiagnosis() {
        cancelTimer()
        videoFailView.status.value = 0
        startTimer()
    }

    override fun refreshDiagnoseView() {
        // Assigning the same value still makes LiveData dispatch to its observers, so the
        // visibility observer reruns with the current status.
        videoFailView.status.value = videoFailView.status.value
    }

    override fun refreshNetTip() {
        networkTipView.updateTextMargin()
    }

    override fun hideNetTip() {
        networkTipView.postHideSwitchNetTip()
    }

    override fun addListener(listener: NetDiagnoFeature.NetDiagnosisListener) {
        // The duplicate check uses equals, so an equal listener added twice is notified only once.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

}
