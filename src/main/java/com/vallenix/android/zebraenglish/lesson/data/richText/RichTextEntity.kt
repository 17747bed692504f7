package com.vallenix.android.zebraenglish.lesson.data.richText

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zensazo.android.common.data.BaseData
import java.lang.reflect.Type

/**
 * A styled piece that rich text blocks refer to by id: its kind, and the rest of its JSON as the
 * server sent it.
 */
open class RichTextEntity(val type: Int = 0, val data: String? = null) : BaseData(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(data)
    }

    /**
     * Reads an entity's kind from its "type" and keeps the whole object as its data.
     */
    class JsonMapper : JsonDeserializer<RichTextEntity> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): RichTextEntity {
            val type = json.asJsonObject.get("type")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
            return RichTextEntity(type, json.toString())
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RichTextEntity> = object : Parcelable.Creator<RichTextEntity> {
            override fun createFromParcel(source: Parcel): RichTextEntity = RichTextEntity(source.readInt(), source.readString())

            override fun newArray(size: Int): Array<RichTextEntity?> = arrayOfNulls(size)
        }
    }
}
