/*
 * Supplies the media player config, reading its one setting from a switch through ConfigServiceApi
 * each time it is asked.
 */
package com.zebra.android.service.zebraMediaPlayer.config

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.zebra.service.config.ConfigServiceApi

@Route(path = "/IZebraMediaPlayerConfig/IZebraMediaPlayerConfig")
class ZebraMediaPlayerConfig : IZebraMediaPlayerConfig {

    companion object {
        /**
         * Switch key read by enableAudioStopAllOnMainThread.
         */
        private const val KEY_ENABLE_AUDIO_STOP_ON_MAINTHREAD = "zebraMediaPlayer.audio.stopAll"
    }

    override fun init(context: Context?) {
    }

    override val enableAudioStopAllOnMainThread: Boolean
        get() {
            // Queried anew on every get with nothing cached here; true is passed along with the
            // key.
            return ConfigServiceApi.switchManager.isSwitchOn(KEY_ENABLE_AUDIO_STOP_ON_MAINTHREAD, true)
        }
}
