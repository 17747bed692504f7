package unnamed

import androidx.lifecycle.MutableLiveData

/** Signals that the network came or went (the network step posts Unit); observers read the state themselves. */
object NetworkEvents {
    val events = MutableLiveData<Unit>()
}
