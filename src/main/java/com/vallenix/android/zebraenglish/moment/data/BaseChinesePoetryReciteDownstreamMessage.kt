/*
 * Base for poem-recital downstream messages carrying an integer type; the nested mapper turns JSON
 * for this abstract type into a private concrete subclass, so callers get a base-typed object.
 */
package com.vallenix.android.zebraenglish.moment.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zensazo.android.common.data.BaseData
import java.lang.reflect.Type

abstract class BaseChinesePoetryReciteDownstreamMessage : BaseData() {

    companion object {
        private const val POETRY_RECITE = 3
    }

    val type: Int = 0

    /** Reads every poem-recital message as this class (the class itself is abstract). */
    class JsonMapper : JsonDeserializer<BaseChinesePoetryReciteDownstreamMessage> {
        /**
         * Asking the context for the abstract base type would re-enter this mapper when it is
         * registered for that type, so the concrete class is requested instead.
         */
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BaseChinesePoetryReciteDownstreamMessage =
            context.deserialize(json, Plain::class.java)
    }

    /**
     * Private and empty, it exists only so Gson has a type it can instantiate.
     */
    private class Plain : BaseChinesePoetryReciteDownstreamMessage()
}
