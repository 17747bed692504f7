package com.zebra.android.ai.oral.data

import com.vallenix.zebra.live.room.roominterface.IRoom
import com.zensazo.android.common.data.BaseData

/**
 * The configuration of one AI-oral class room as the room-config request returns it: the episode's
 * name, the class web app, the lowest client version it runs on, whether it is a formal (not trial)
 * class, where reports go, and the resources to download first.
 */
data class AiOralRoom(
    val episodeName: String? = null,
    val webAppUrl: String? = null,
    val minVersion: String? = null,
    val formal: Boolean = false,
    val reportUrl: String? = null,
    val esModel: Boolean = false,
    val resources: List<AiOralResource?>? = null,
    /** The interactive eggs' animations of the room (what the egg use case is started with). */
    val riveConfigs: List<RiveConfig>? = null,
    /** The room's config for its web app, as the page asks for it (getAIOralConfig). */
    val webInfo: String? = null,
) : BaseData(), IRoom {

    /** Whether the room's class state runs on the ES model. */
    fun supportEsModel(): Boolean = esModel
}
