/*
 * Controls the centered loading and error overlay for the room's engine connection. onConnecting
 * shows the overlay with the loading status, onConnected hides it, and onError shows an error
 * panel whose text depends on network availability and the error code. Tapping the error panel
 * brings back the loading state and posts RetryClickEvent on the EventBus. onConnecting also sets
 * FloatWindowManager to its init or loading state. Once onEnd runs, classEnded stays true, every
 * later callback returns early, and the overlay stays hidden.
 */
package com.vallenix.zebra.live.module.sale.engineconnect

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.vallenix.zebra.live.commerce.R
import com.vallenix.zebra.live.commerce.databinding.MercLayoutCenterProgressLoadingBinding
import com.vallenix.zebra.live.common.helper.NetworkHelper
import com.vallenix.zebra.live.conan.LiveCommerceGlobal
import com.vallenix.zebra.live.frog.LiveClogFactory
import com.vallenix.zebra.live.helper.ErrorCodeHelper
import com.vallenix.zebra.live.module.sale.float_.FloatWindowManager
import com.vallenix.zebra.live.module.sale.float_.RetryClickEvent
import org.greenrobot.eventbus.EventBus
import unnamed.AppGlobals

class LiveMercConnectivityView(rootView: ConstraintLayout) : EngineConnectivityContract.IView {

    private val connectivityCLogger = LiveClogFactory.createBaseLog("LiveMercConnectivityView")

    private var classEnded = false

    /**
     * The root click listener does nothing, but setting it makes the overlay clickable, so taps on
     * it are consumed instead of reaching the views below.
     */
    private val binding = MercLayoutCenterProgressLoadingBinding.bind(rootView.findViewById(R.id.merc_layout_center_progress_loading)).also {
        it.root.setOnClickListener{ onRootClick(it) }
        it.mercErrorStatus.setOnClickListener{ onErrorStatusClick(it) }
    }

    private fun onRootClick(v: View) {}

    private fun onErrorStatusClick(v: View) {
        // Shows the loading state at once, with needHide true choosing
        // FloatWindowManager.showInit, before the retry is requested.
        onConnecting(true)
        EventBus.getDefault().post(RetryClickEvent())
    }

    /**
     * UDP连接状态
     */
    override fun setUDPConnecting(connecting: Boolean) {}

    /**
     * TCP连接状态
     */
    override fun setTCPConnecting(connecting: Boolean) {}

    override fun onUDPConnecting(type: Int) {}

    override fun onConnected() {
        if (classEnded) {
            return
        }
        binding.root.visibility = View.GONE
    }

    override fun onConnecting(needHide: Boolean) {
        if (classEnded) {
            return
        }
        binding.root.visibility = View.VISIBLE
        binding.mercLoadingStatus.visibility = View.VISIBLE
        binding.mercErrorStatus.visibility = View.GONE

        if (needHide) {
            FloatWindowManager.showInit()
        } else {
            FloatWindowManager.showLoading()
        }
    }

    override fun onEnd() {
        if (classEnded) {
            return
        }
        connectivityCLogger.i("onEnd")
        // The flag is set after the early-return check, so the log and the hide happen only on the
        // first onEnd.
        classEnded = true
        binding.root.visibility = View.GONE
    }

    override fun onError(errorCode: Int, reason: Int) {
        if (classEnded) {
            return
        }

        // Records globally that an error has occurred; this happens on every error shown before
        // the class ends.
        LiveCommerceGlobal.errorNotOccurred = false

        binding.root.visibility = View.VISIBLE
        binding.mercLoadingStatus.visibility = View.GONE
        binding.mercErrorStatus.visibility = View.VISIBLE

        // The checks run in order: with no network the network text is shown even for a kick or
        // no-space code, and any other error gets the generic text.
        if (!NetworkHelper.isNetworkAvailable(AppGlobals.application)) {
            binding.errorText.text = binding.root.resources.getText(R.string.merc_room_error_text_network)
        } else if (ErrorCodeHelper.isKickCode(errorCode, reason)) {
            binding.errorText.text = binding.root.resources.getText(R.string.merc_room_error_text_kick)
        } else if (ErrorCodeHelper.isNoSpaceCode(errorCode, reason)) {
            binding.errorText.text = binding.root.resources.getText(R.string.merc_room_error_tv_no_space)
        } else {
            binding.errorText.text = binding.root.resources.getText(R.string.merc_room_error_text)
        }
    }
}
