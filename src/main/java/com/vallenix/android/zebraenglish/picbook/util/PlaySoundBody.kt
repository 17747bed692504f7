/*
 * Loads a raw sound and plays it once that load finishes. It records the sound id in soundIdMap
 * and sets a new listener on the shared soundPool, replacing any earlier one.
 */
package com.vallenix.android.zebraenglish.picbook.util

import unnamed.AppContext
import unnamed.LogFactory

internal fun SoundUtils.playSoundBody(id: Int, leftVolume: Int, rightVolume: Int) {
    // Load the sound
    val soundId = soundPool.load(AppContext.instance(), id, 1)

    // Play the sound when it's loaded
    soundPool.setOnLoadCompleteListener { soundPool, sampleId, status ->
        if (status == 0 && sampleId == soundId) {
            // 已经加载完成
            streamId = soundPool.play(soundId, leftVolume / 100f, rightVolume / 100f, 1, 0, 1f)
        }
    }

    // Stored right away, before loading has finished.
    soundIdMap[id] = soundId
    LogFactory.createBizTree(BizTag.SoundUtils).verbose("loadSound resId: $id, soundId: $soundId")
}
