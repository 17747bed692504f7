package com.zebra.android.ai.oral.router

import android.content.Intent
import com.zebra.android.ai.oral.activity.AiOralLiveActivity
import unnamed.AppContext
import unnamed.NativeRouteHandler

/**
 * native://aiOralLive?aiOralMissionId=… (a mission's jumpUrl), the live-room route of the app's
 * service registry: opens the live class room for the mission. A link without a mission id is not
 * taken.
 */
class AiOralLiveNativeRouterHandler : NativeRouteHandler {

    override fun getValidNativePatterns(): Array<String> = arrayOf("aiOralLive")

    override fun route(path: String, params: Map<String, String>, extra: Any?): Boolean {
        val missionId = params["aiOralMissionId"]?.toLongOrNull() ?: return false
        val app = AppContext.getApplication()
        app.startActivity(
            Intent(app, AiOralLiveActivity::class.java)
                .putExtra("aiOralMissionId", missionId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        return true
    }
}
