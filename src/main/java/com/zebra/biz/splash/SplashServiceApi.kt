package com.zebra.biz.splash

import unnamed.FragmentLifecycleCallbacks

/** The splash area as the rest of the app reaches it. */
object SplashServiceApi {
    val splashHelperCaller: SplashHelperCaller = SplashHelperCaller

    /** The part every screen gets from the splash area; it adds nothing to a screen's lifecycle. */
    fun createCommonCallback(): FragmentLifecycleCallbacks = object : FragmentLifecycleCallbacks {}
}
