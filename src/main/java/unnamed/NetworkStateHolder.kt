package unnamed

import androidx.lifecycle.MutableLiveData

/** The app's network state: the app delegate posts [NetworkChangedEvent] here when the network changes. */
object NetworkStateHolder {
    val state = MutableLiveData<Any>()
}
