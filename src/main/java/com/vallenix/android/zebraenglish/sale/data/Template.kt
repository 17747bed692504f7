package com.vallenix.android.zebraenglish.sale.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zensazo.android.common.data.BaseData
import java.lang.reflect.Type

/**
 * A module body of the sale tab, of the kind its [templateId] names.
 */
abstract class Template : BaseData() {
    open val templateId: String? = null

    /**
     * Reads a template as a plain one holding its templateId, so a page with a module this version
     * doesn't know still reads (the sale tab of this version reads its modules as AIOralTemplate).
     */
    class JsonMapper : JsonDeserializer<Template> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Template =
            context.deserialize(json, Plain::class.java)
    }

    private class Plain : Template()
}
