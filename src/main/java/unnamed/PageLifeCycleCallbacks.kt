package unnamed

/** Activity lifecycle callback registered under "PageLifeCycleCallbacks" (CallbackRegistry, LibCommonConfig); its callers show no hook. */
class PageLifeCycleCallbacks : ActivityLifecycleAdapter()
