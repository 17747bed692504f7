package com.vallenix.android.zebraenglish.lesson.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zensazo.android.common.data.BaseData
import java.lang.reflect.Type

/**
 * A lesson's mission as the lesson service hands it on. Nothing in this version reads its fields;
 * the JSON mapper startup step registers its reader.
 */
open class Mission : BaseData() {

    /** Reads every mission as this class. */
    class JsonMapper : JsonDeserializer<Mission> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Mission =
            context.deserialize(json, Plain::class.java)
    }

    private class Plain : Mission()
}
