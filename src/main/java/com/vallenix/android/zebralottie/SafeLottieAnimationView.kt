package com.vallenix.android.zebralottie

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import unnamed.TreeLogger

/**
 * A Lottie view that logs an animation it cannot load or play instead of failing the app.
 */
open class SafeLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LottieAnimationView(context, attrs, defStyleAttr) {

    init {
        setFailureListener { TreeLogger.tag("SafeLottieAnimationView").error(it, "animation failed") }
    }
}
