package com.vallenix.zebra.live.module.sale.teachervideo.presentercomponents

import com.vallenix.zebra.live.module.sale.teachervideo.subscribe.SubscribeApi
import com.vallenix.zebra.live.module.sale.teachervideo.subscribe.SubscribeState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The reminder for a show that has not started: the user subscribes to it or cancels, through the
 * server; the zone shows the answer.
 */
class SubscribeLogic(private val liveId: Int, var videoStatusChanger: VideoStatusChanger?) {
    private val api by lazy { SubscribeApi() }
    private var subscribed = false

    fun initSubscribeStatus() {
        videoStatusChanger?.showSubscribed(subscribed)
    }

    fun confirmSubscribe() = send(api.getConfirmSubscribeState(liveId), true)

    fun cancelSubscribe() = send(api.getCancelSubscribeState(liveId), false)

    /** Only a successful answer changes the shown state. */
    private fun send(call: Call<SubscribeState>, subscribe: Boolean) {
        call.enqueue(object : Callback<SubscribeState> {
            override fun onResponse(call: Call<SubscribeState>, response: Response<SubscribeState>) {
                if (response.isSuccessful) {
                    subscribed = subscribe
                    videoStatusChanger?.showSubscribed(subscribed)
                }
            }

            override fun onFailure(call: Call<SubscribeState>, t: Throwable) {}
        })
    }
}
