package com.zebra.android.ai.oral.replay.router

import android.content.Intent
import com.zebra.android.ai.oral.replay.activity.AiOralReplayActivity
import unnamed.AppContext
import unnamed.NativeRouteHandler

/**
 * native://aiOralReplay?roomId=…&aiOralMissionId=…&original=…, the replay route of the app's
 * service registry: opens the class replay of the room. A link without a room id is not taken.
 */
class AiOralReplayNativeRouterHandler : NativeRouteHandler {

    override fun getValidNativePatterns(): Array<String> = arrayOf("aiOralReplay")

    override fun route(path: String, params: Map<String, String>, extra: Any?): Boolean {
        val roomId = params["roomId"]?.toIntOrNull() ?: return false
        val app = AppContext.getApplication()
        app.startActivity(
            Intent(app, AiOralReplayActivity::class.java)
                .putExtra("roomId", roomId)
                .putExtra("aiOralMissionId", params["aiOralMissionId"]?.toLongOrNull() ?: 0L)
                .putExtra("original", params["original"].toBoolean())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        return true
    }
}
