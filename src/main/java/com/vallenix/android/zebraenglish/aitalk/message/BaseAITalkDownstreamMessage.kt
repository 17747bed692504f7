package com.vallenix.android.zebraenglish.aitalk.message

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zensazo.android.common.data.BaseData
import java.lang.reflect.Type

/**
 * A message of the AI-talk dialog socket: its [type] and the recognized or answered [text].
 */
open class BaseAITalkDownstreamMessage : BaseData() {
    var type: Int = 0
    var text: String? = null

    /** Reads every AI-talk message as this class. */
    class JsonMapper : JsonDeserializer<BaseAITalkDownstreamMessage> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BaseAITalkDownstreamMessage =
            context.deserialize(json, Plain::class.java)
    }

    private class Plain : BaseAITalkDownstreamMessage()
}
