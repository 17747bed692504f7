/*
 * Holds a private callback that writes a verbose onPrepared entry to a child logger under the
 * media-player business tag.
 */
package com.vallenix.android.zebraenglish.audioplayer.util

import com.zebra.lib.log.tags.BizTag
import unnamed.AudioListConcatenatingPlayer
import unnamed.LogFactory

class AudioListConcatenatingYLPlayer : AudioListConcatenatingPlayer {

    private val onPrepared: () -> Unit = {
        LogFactory.createChildLogger(LogFactory.createBizTree(BizTag.MediaPlayer), "multi_yl").verbose("onPrepared")
    }

}
