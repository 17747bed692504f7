/*
 * Reads the student microphone's current volume from the host activity's use cases and returns it
 * to the web app as a JSON object with one "volume" key.
 */
package com.zebra.android.ai.oral.webapp

import unnamed.AiOralHost
import org.json.JSONObject

internal suspend fun AiOralWebAppFragment.getStudentVolume(
    callback: (JSONObject) -> Unit, api: AiOralWebAppFragment.AiOralApi
) {
    // Gives 0 when the activity is missing, is not an AiOralHost, or any link in the chain is
    // null, so this result looks the same as a real reading of 0.
    val volume: Int = (activity as? AiOralHost)
        ?.useCaseHolder
        ?.studentMicStateUseCase?.currentVolume ?: 0

    commonLogger.info("getStudentVolume: $volume")

    callback(api.jsonObjectOf(
        "volume" to volume,
    ))
}
