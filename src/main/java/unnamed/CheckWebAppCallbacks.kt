package unnamed

/** Activity lifecycle callback registered under "CheckWebAppCallbacks" (CallbackRegistry, LibCommonConfig); its callers show no hook. */
class CheckWebAppCallbacks : ActivityLifecycleAdapter()
