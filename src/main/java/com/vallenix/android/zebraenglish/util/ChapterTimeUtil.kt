/*
 * Holds the last sync time; first access registers a ChapterLifecycleObserver on the process
 * lifecycle.
 */
package com.vallenix.android.zebraenglish.util

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.network.storage.NetworkStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ChapterTimeUtil {
    var lastSyncTime = 0L
    val unsetValue = 0

    init {
        NetworkStore.getInstance().serverTime
        // Posted to the main dispatcher, the thread addObserver is meant to be called on.
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.Main) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(ChapterLifecycleObserver())
        }
    }

}
