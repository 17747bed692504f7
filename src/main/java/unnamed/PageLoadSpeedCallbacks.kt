package unnamed

/** Activity lifecycle callback registered under "PageLoadSpeedCallbacks" (CallbackRegistry, LibCommonConfig); its callers show no hook. */
class PageLoadSpeedCallbacks : ActivityLifecycleAdapter()
