package com.zebra.android.service.zebraMediaPlayer.config

import com.vallenix.android.arouter.ZConfig

/** What the app tells the zebraMediaPlayer service; registered as /IZebraMediaPlayerConfig/IZebraMediaPlayerConfig. */
interface IZebraMediaPlayerConfig : ZConfig {
    /** Whether stopping every audio player runs on the main thread. */
    val enableAudioStopAllOnMainThread: Boolean
}
