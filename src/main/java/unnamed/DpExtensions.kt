package unnamed

import android.content.res.Resources

/** A length in dp as pixels of this device (rounded), e.g. 10.dp. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** A length in dp as pixels of this device, unrounded. */
val Int.dpf: Float
    get() = this * Resources.getSystem().displayMetrics.density

val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density
