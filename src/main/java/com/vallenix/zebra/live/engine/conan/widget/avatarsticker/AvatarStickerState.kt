package com.vallenix.zebra.live.engine.conan.widget.avatarsticker

import com.google.gson.JsonObject
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.WidgetState

/**
 * The sticker the teacher puts on the student's video: type 1 shows the sticker at resourceUrl,
 * type 0 takes it off; uuid names one such request.
 */
class AvatarStickerState {
    var uuid: Int? = null
    var id: String? = null
    var resourceUrl: String? = null
    var type: Int? = null

    companion object {
        private fun parse(json: JsonObject?): AvatarStickerState {
            val state = AvatarStickerState()
            json ?: return state
            state.uuid = json.get("uuid")?.takeIf { !it.isJsonNull }?.asInt
            state.id = json.get("id")?.takeIf { !it.isJsonNull }?.asString
            state.resourceUrl = json.get("resourceUrl")?.takeIf { !it.isJsonNull }?.asString
            state.type = json.get("type")?.takeIf { !it.isJsonNull }?.asInt
            return state
        }

        fun parseWidgetEvent(event: WidgetEvent): AvatarStickerState =
            parse(event.data?.takeIf { it.isJsonObject }?.asJsonObject)

        fun parseWidgetState(state: WidgetState): AvatarStickerState = parse(state.data)
    }
}
