/*
 * Fetches the feature flag named by KEY_STRING when the view attaches and stores its featureOn
 * value in the room's common settings. It then asks the room message handler to send the
 * enter-room message. attach also schedules that same message with a 30-second delay, so it is
 * requested once the config call settles and again on that timer.
 */
package com.vallenix.zebra.live.module.config

import com.vallenix.zebra.live.common.data.episode.Feature
import com.vallenix.zebra.live.common.mvp.BaseP
import com.vallenix.zebra.live.network.api.EpisodesApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConfigPresenter : BaseP<ConfigContract.IView>(), ConfigContract.IPresenter {
    override fun getViewClass(): Class<ConfigContract.IView> = ConfigContract.IView::class.java
    val api = EpisodesApi()

    companion object {
        private const val KEY_STRING = "android-webview-native"
        private const val SEND_ENTER_ROOM_MSG_DELAY_IN_MS = 30000L
    }

    override fun attach(view: ConfigContract.IView) {
        super.attach(view)
        loadConfig()
        // This call does not depend on the request, so the message is still requested if no
        // callback ever arrives. 30000 ms is 30 seconds.
        roomInterface.roomMessageHandler.sendEnterRoomMessage(
            4,
            SEND_ENTER_ROOM_MSG_DELAY_IN_MS
        )
    }

    private fun loadConfig() {
        api.getFeatureConfig(KEY_STRING)
            .enqueue(object : Callback<Feature> {
                override fun onFailure(call: Call<Feature>, t: Throwable) {
                    // A network failure skips the config update but still sends the message.
                    roomInterface.roomMessageHandler.sendEnterRoomMessage(4)
                }

                override fun onResponse(call: Call<Feature>, response: Response<Feature>) {
                    // A failed status or an empty body leaves the native config unchanged, but
                    // control still reaches the enter-room message below.
                    if (response.isSuccessful) {
                        response.body()?.let {
                            roomInterface.roomExtra.commonSetting.setNativeConfig(
                                it.featureOn
                            )
                        }
                    }
                    roomInterface.roomMessageHandler.sendEnterRoomMessage(4)
                }
            })
    }
}
