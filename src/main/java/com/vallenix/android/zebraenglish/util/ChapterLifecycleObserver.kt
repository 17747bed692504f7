/*
 * Process lifecycle observer paired with ChapterTimeUtil. On stop it stores the current server
 * time as lastSyncTime. On start it reads the server time only when lastSyncTime is not
 * unsetValue.
 */
package com.vallenix.android.zebraenglish.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.vallenix.android.network.storage.NetworkStore

class ChapterLifecycleObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        // unsetValue is an Int, so it is widened to Long to compare with lastSyncTime.
        if (ChapterTimeUtil.lastSyncTime != ChapterTimeUtil.unsetValue.toLong()) {
            val currentTime = NetworkStore.getInstance().serverTime
            val lastChapterSyncTime = ChapterTimeUtil.unsetValue

        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        val currentChapterId = ChapterTimeUtil.unsetValue

        ChapterTimeUtil.lastSyncTime = NetworkStore.getInstance().serverTime
    }
}
