/*
 * Carries out the contract's view calls on four child views of the zone, each found by id once, at
 * construction. The presenter decides the status, and this class only sets visibility and text.
 * The mantle is a text view over the video: a status string shows it, and playing hides it. The
 * reminder button keeps its own copy of the subscribed flag, so a tap calls the matching presenter
 * method.
 */
package com.vallenix.zebra.live.module.sale.teachervideo

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.vallenix.zebra.live.R

/**
 * The streamer's video zone of the sale room's layout: the video over its background picture, a
 * mantle telling the status, and the reminder button while the show has not started.
 */
class SaleStreamerVideoModuleView(
    zone: View,
    private val presenter: SaleStreamerVideoContract.IPresenter,
) : SaleStreamerVideoContract.IView {

    private val background: ImageView = zone.findViewById(R.id.live_sale_streamer_bg)
    private val videoContainer: ViewGroup = zone.findViewById(R.id.live_sale_streamer_video)
    private val mantle: TextView = zone.findViewById(R.id.live_sale_streamer_mantle)
    private val subscribe: TextView = zone.findViewById(R.id.live_sale_subscribe)
    /**
     * This mirrors the last value given to showSubscribed. It starts false, so a tap before any
     * answer asks to subscribe.
     */
    private var subscribed = false

    init {
        subscribe.setOnClickListener { if (subscribed) presenter.cancelSubscribe() else presenter.confirmSubscribe() }
    }

    override fun updateBgImageWithUrl(url: String) {
        // Glide loads the picture asynchronously into the view, and a later url replaces an
        // earlier load into the same view.
        Glide.with(background).load(url).into(background)
    }

    override fun setInnerVideoView(view: View) {
        // Only one video view is held at a time: the old one is removed before the new one fills
        // the container.
        videoContainer.removeAllViews()
        videoContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun setVideoClosed() {
        // The mantle is left as it is, unlike in showEnd.
        videoContainer.visibility = View.GONE
        subscribe.visibility = View.GONE
    }

    override fun setMantleGone() {
        mantle.visibility = View.GONE
    }

    override fun showLoading() = showMantle(mantle.resources.getString(R.string.conanlive_sale_video_loading))

    override fun showPlaying() {
        videoContainer.visibility = View.VISIBLE
        setMantleGone()
    }

    override fun showCountingDown(leftTimeInMs: Long) =
        showMantle(mantle.resources.getString(R.string.conanlive_sale_video_count_down, (leftTimeInMs / 1000).toInt()))

    /**
     * errorCode and reason are not shown here, so every failure gets the same text.
     */
    override fun showFailed(errorCode: Int, reason: Int) = showMantle(mantle.resources.getString(R.string.conanlive_sale_video_failed))

    override fun showEnd() {
        videoContainer.visibility = View.GONE
        subscribe.visibility = View.GONE
        showMantle(mantle.resources.getString(R.string.conanlive_sale_video_end))
    }

    override fun showSubscribed(subscribed: Boolean) {
        this.subscribed = subscribed
        // Each call shows the button again, even after setVideoClosed or showEnd hid it.
        subscribe.visibility = View.VISIBLE
        subscribe.setText(if (subscribed) R.string.conanlive_sale_subscribed else R.string.conanlive_sale_subscribe)
    }

    private fun showMantle(text: String) {
        mantle.text = text
        mantle.visibility = View.VISIBLE
    }
}
