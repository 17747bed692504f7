package unnamed

import android.content.res.Resources

/** A length in dp as pixels of this device (rounded), e.g. 10.dp. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** A length in dp as pixels of this device, unrounded. */
val Int.dpf: Float
    get() = this * Resources.getSystem().displayMetrics.density

/** A length in dp as whole pixels of this device (rounded), e.g. 8f.dp. */
val Float.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
