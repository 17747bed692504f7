package com.vallenix.android.zebraenglish.audioplayer.util

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ReadPoemMusicExoPlayer

/**
 * Releases the current player on a coroutine when the task ends.
 */
fun ReadPoemMusicExoPlayer.onTaskEnd(){
    GlobalScope.launch {
        // Reads requestFlow's player when the coroutine runs, not when onTaskEnd is called.
        requestFlow.value.release()
    }
}
