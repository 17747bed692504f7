package com.vallenix.android.zebraenglish.record.websocket.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import com.zensazo.android.common.data.BaseData

/**
 * A message a speech-scoring socket sends; its [type] names the kind: a score, voice activity or
 * recognized tokens.
 */
abstract class BaseDownstreamMessage : BaseData() {
    var type: Int = 0

    /** Reads a message as the class its type names; an unknown type reads as null. */
    class JsonMapper : JsonDeserializer<BaseDownstreamMessage> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BaseDownstreamMessage? {
            val type = json.asJsonObject.get("type")?.takeIf { it.isJsonPrimitive }?.asInt
            val messageClass = when (type) {
                TYPE_SCORE -> ScoreDownstreamMessage::class.java
                TYPE_VAD -> VADDownStreamMessage::class.java
                TYPE_TOKEN -> TokenDownstreamMessage::class.java
                else -> return null
            }
            return context.deserialize(json, messageClass)
        }
    }

    companion object {
        const val TYPE_SCORE = 1
        const val TYPE_VAD = 2
        const val TYPE_TOKEN = 3
    }
}
