package unnamed

/** Activity lifecycle callback registered under "BackgroundSwitchCallbacks" (CallbackRegistry); its callers show no hook. */
object BackgroundSwitchCallbacks : ActivityLifecycleAdapter()
