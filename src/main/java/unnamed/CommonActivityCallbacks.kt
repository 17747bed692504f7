package unnamed

/** Activity lifecycle callback registered under "CommonActivityCallbacks" (CallbackRegistry); its callers show no hook. */
object CommonActivityCallbacks : ActivityLifecycleAdapter()
