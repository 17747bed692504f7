package com.vallenix.android.zebraenglish.live

import android.os.Handler
import android.os.HandlerThread

/** A handler on a thread of its own, for bookkeeping that must stay off the thread being sampled. */
internal fun createSampleHandler(): Handler {
    val thread = HandlerThread("message-sample").apply { start() }
    return Handler(thread.looper)
}
