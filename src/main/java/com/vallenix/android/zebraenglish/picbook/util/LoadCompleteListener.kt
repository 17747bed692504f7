/*
 * SoundPool load listener that resumes a waiting coroutine. It resumes on every callback, whatever
 * the sample id or status.
 */
package com.vallenix.android.zebraenglish.picbook.util

import android.media.SoundPool
import kotlinx.coroutines.CancellableContinuation

internal class LoadCompleteListener(val continuation: CancellableContinuation<Unit>) : SoundPool.OnLoadCompleteListener {

    override fun onLoadComplete(soundPool: SoundPool, sampleId: Int, status: Int) {
        SoundUtils.resumeContinuation(continuation, Unit)
    }
}
