package unnamed

import com.vallenix.engine.sdk.api.MediaPlayerEngine

/**
 * Loads the media engine with the dispatcher that hands its events to the app's players.
 */
object MediaEngineLoader {
    @JvmStatic
    fun reload() {
        MediaPlayerEngine.load(EngineCallbackDispatcher.INSTANCE)
    }
}
