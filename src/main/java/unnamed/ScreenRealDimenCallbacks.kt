package unnamed

/** Activity lifecycle callback registered under "ScreenRealDimenCallbacks" (CallbackRegistry, LibCommonConfig); its callers show no hook. */
class ScreenRealDimenCallbacks : ActivityLifecycleAdapter()
