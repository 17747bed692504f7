package com.vallenix.zebra.live.module.ringplayer

/**
 * Told when a bell that RingPlayer played has ended.
 */
fun interface RingPlayCompletionCallBack {
    fun onCompletion()
}
