package unnamed

/**
 * Base of the share sheets that list share channels (WeChat, Moments, ...): the caller hands in the channel ids
 * and a callback, which hears the channel picked (through the share UI helper) or that the sheet was cancelled.
 */
abstract class BaseShareDialog : BaseDialogFragment2() {
    /** Told which channel was picked, or that the sheet was cancelled. */
    interface ShareCallback : AppUpdateCallbacks.Listener {
        fun onShareCancelled()
    }

    abstract fun setShareCallback(l: ShareCallback)

    abstract fun setShareChannels(shareChannels: ArrayList<Int>)
}
