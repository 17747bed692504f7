/*
 * Audio player contract whose source may be remote or local; MediaPlayerDefaults starts a
 * ZBMediaPlayer by preparing it with a source URL.
 */
package com.zebra.service.mediaplayer.zbplayer

import com.vallenix.android.zenglish.mediaplayer.zbplayer.ZBMediaPlayer

interface IZBMediaPlayer: ZBPlayerApi {

    /**
     * 设置播放远端音频，播放本地音频
     */
    fun setDataSource(sourceUrl: String? = "")

    object MediaPlayerDefaults {
        /**
         * 开始播放远端音频
         */
        fun startWithSource(player: ZBMediaPlayer, sourceUrl: String = "") {
            player.prepare(0, sourceUrl, true)
        }
    }

}
