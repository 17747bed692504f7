package unnamed

class LambdaRunnable : Runnable {

    private val kind : Int
    private val target : Any

    /**
     * A plain lambda is stored under kind 2.
     */
    constructor(r: () -> Unit) : super() {
        kind = 2
        target = r
    }

    constructor(target: Any, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }

    override fun run() {
        // kind decides how target is cast. A mismatched target throws ClassCastException here, not
        // in the constructor. Kinds 0, 1 and 3 were tasks inside Compose, Room and Sentry, whose
        // members are internal to those libraries; the app posts only kind 2.
        when (kind) {
            2 -> (target as () -> Unit)()
        }
    }


}
