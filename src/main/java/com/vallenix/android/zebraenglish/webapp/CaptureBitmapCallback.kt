/*
 * Bridges a bitmap callback into a suspending caller by resuming the continuation with the bitmap
 * through resumeIfActive.
 */
package com.vallenix.android.zebraenglish.webapp

import android.graphics.Bitmap
import kotlinx.coroutines.CancellableContinuation
import unnamed.resumeIfActive

private class CaptureBitmapCallback(
    private val cont: CancellableContinuation<Bitmap>,
) : (Bitmap) -> Unit {
    override fun invoke(it: Bitmap) {
        cont.resumeIfActive(it)
    }

}
