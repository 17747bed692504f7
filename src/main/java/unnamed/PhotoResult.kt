package unnamed

/** The photo a page asked the camera for. */
interface PhotoResult {
    /** Told the local path of the photo taken, or why there is none. */
    interface Listener {
        fun onSuccess(msg: String?)

        fun onFail(msg: String?)
    }
}
