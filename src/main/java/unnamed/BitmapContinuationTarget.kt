/*
 * A Glide target that resumes a coroutine once: with the bitmap on success, or with null on
 * failure or clearing.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Hands the loaded bitmap to a waiting coroutine, or null when the load fails. */
class BitmapContinuationTarget(private val cont: CancellableContinuation<Bitmap?>) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The isActive check skips a continuation that was already resumed or cancelled; a second
        // resume would throw.
        if (cont.isActive) cont.resume(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        if (cont.isActive) cont.resume(null)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // A clear before any result still frees the waiting coroutine, with null.
        if (cont.isActive) cont.resume(null)
    }
}
