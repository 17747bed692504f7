package unnamed

/** Activity lifecycle callback registered under "SdkInitLifecycleCallback" (CallbackRegistry, LibCommonConfig); its callers show no hook. */
class SdkInitLifecycleCallback : ActivityLifecycleAdapter()
