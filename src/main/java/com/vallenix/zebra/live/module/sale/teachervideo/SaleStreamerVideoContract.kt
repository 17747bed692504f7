package com.vallenix.zebra.live.module.sale.teachervideo

import android.view.View
import com.vallenix.zebra.live.common.mvp.IBaseV

/**
 * The streamer's video zone of the sale room: the video, its background picture and the mantle
 * over it that tells the status (loading, counting down to the show, failed, ended).
 */
interface SaleStreamerVideoContract {
    interface IView : IBaseV {
        fun updateBgImageWithUrl(url: String)

        fun setInnerVideoView(view: View)

        fun setVideoClosed()

        fun setMantleGone()

        fun showLoading()

        fun showPlaying()

        fun showCountingDown(leftTimeInMs: Long)

        fun showFailed(errorCode: Int, reason: Int)

        fun showEnd()

        fun showSubscribed(subscribed: Boolean)
    }

    interface IPresenter {
        fun cancelSubscribe()

        fun confirmSubscribe()
    }
}
