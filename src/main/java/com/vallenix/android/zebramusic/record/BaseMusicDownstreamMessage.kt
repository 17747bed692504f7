package com.vallenix.android.zebramusic.record

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zensazo.android.common.data.BaseData
import java.lang.reflect.Type

/**
 * A message of the music-scoring socket (singing and instrument practice), of the kind its [type]
 * names.
 */
open class BaseMusicDownstreamMessage : BaseData() {
    var type: Int = 0

    /** Reads a summary or a Hi-Sing score as its own class, any other type as this base class. */
    class JsonMapper : JsonDeserializer<BaseMusicDownstreamMessage> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BaseMusicDownstreamMessage {
            val messageClass = when (json.asJsonObject.get("type")?.takeIf { it.isJsonPrimitive }?.asInt) {
                TYPE_SUMMARY -> SummaryDownstreamMessage::class.java
                TYPE_HI_SING_SCORE -> HiSingScoreDownstreamMessage::class.java
                else -> Plain::class.java
            }
            return context.deserialize(json, messageClass)
        }
    }

    private class Plain : BaseMusicDownstreamMessage()

    companion object {
        const val TYPE_SUMMARY = 1
        const val TYPE_HI_SING_SCORE = 2
    }
}
