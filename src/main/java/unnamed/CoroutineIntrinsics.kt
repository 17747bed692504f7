package unnamed

/**
 * The log clients' shared state, set by the log-and-Carp start step: the app's current LogState and
 * the observables through which the common log client and Carp follow it and the user id.
 */
class CoroutineIntrinsics {
    companion object {
        @Volatile
        lateinit var currentState: LogState
        lateinit var observable: StateObservable<LogState>
        lateinit var userIdObservable: StateObservable<Int>
        var initialized = false
    }
}
