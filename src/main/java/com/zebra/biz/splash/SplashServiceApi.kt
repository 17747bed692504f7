package com.zebra.biz.splash

import unnamed.ActivityLifecycleHooks
import unnamed.FragmentLifecycleCallbacks

/** The splash area as the rest of the app reaches it. */
object SplashServiceApi {
    val splashHelperCaller: SplashHelperCaller = SplashHelperCaller

    /** The part every screen gets from the splash area: its lifecycle hooks (the due splash, the daily-active event). */
    fun createCommonCallback(): FragmentLifecycleCallbacks = ActivityLifecycleHooks()
}
