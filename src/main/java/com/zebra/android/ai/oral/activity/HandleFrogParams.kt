/*
 * Reads frogParams from a widget state's liveState JSON and, when present, hands it as a
 * JSONObject to AiOralLiveNewFrogHelper.updateChapterInfo.
 */
package com.zebra.android.ai.oral.activity

import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import com.zebra.android.ai.oral.AiOralLiveNewFrogHelper
import com.zebra.android.ai.oral.data.ClientState
import unnamed.toJSONObject

internal fun handleFrogParams(activity: AiOralLiveActivity, state: Pair<WidgetState, ClientState?>) {
    // update frog data
    try {
        // Missing keys return early without logging; exceptions from the parse are caught, logged
        // and not rethrown.
        val frogParams = state.first.data
            ?.get("liveState")
            ?.asJsonObject
            ?.get("frogParams") ?: return
        val jsonObject = frogParams.asJsonObject ?: return
        val map = jsonObject.toJSONObject() ?: return
        activity.logTree.info("live frogParams update: $map")
        AiOralLiveNewFrogHelper.updateChapterInfo(map)
    } catch (e: Throwable) {
        activity.logTree.error(e, "parse frogParams failed")
    }
}
