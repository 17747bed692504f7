package unnamed

import android.util.Log

/** Reports the performance monitor's measurements under their event paths, to the app's log. */
object ApmReporter {
    fun track(path: String, params: Map<String, String>, extras: Map<String, Any?>) {
        Log.i("Apm", "$path $params $extras")
    }

    fun report(path: String, params: Map<String, String>, extras: Map<String, Any?>) = track(path, params, extras)
}
