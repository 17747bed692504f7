package unnamed

import com.bramenia.android.app.state.observable.AppStateObservable
import com.bramenia.android.frog.Frog

/**
 * Sends what Frog holds when the app goes to the background, where it may be stopped at any time.
 */
class FrogAppStateListener(val appVersionCode: Int, val appVersionName: String?) : AppStateObservable.Listener {
    override fun onAppStateChanged(state: AppStateObservable.AppState) {
        if (state == AppStateObservable.AppState.BACKGROUND) {
            Frog.flush()
        }
    }
}
