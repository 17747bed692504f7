package com.vallenix.android.zebraenglish.util.hwmagic

import unnamed.ActivityLifecycleAdapter

/** Huawei tablet "magic window" support; CallbackRegistry registers its activity callbacks. */
object HwMagicWindow {
    /** Registered under "HwMagicWindow"; its callers show no hook. */
    class ActivityCallbacks : ActivityLifecycleAdapter()
}
