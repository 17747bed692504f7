/*
 * Base type for home sale templates, plus a Gson deserializer that picks the concrete subclass
 * from each JSON object's templateId. SaleApi registers the deserializer, so the body of every
 * AIOralTemplateWrapper is built as a banner, section or unsupported template.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.api

import com.vallenix.android.zebraenglish.aioral.home.sale.data.AIOralBannerTemplate
import com.vallenix.android.zebraenglish.aioral.home.sale.data.AIOralSectionTemplate
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zensazo.android.common.data.BaseData
import java.lang.reflect.Type
import unnamed.JsonUtils

abstract class AIOralTemplate : BaseData() {
    companion object {
        const val AI_ORAL_SALE_CARD_TEMPLATE = "ai_oral_section_tpl"
        const val AI_ORAL_BANNER_TEMPLATE = "ai_oral_banner_and_middle_card_tpl"
    }

    open val templateId: String? = null

    class TemplateDeserializer : JsonDeserializer<AIOralTemplate> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): AIOralTemplate? {
            return json?.let {
                // Precondition: the object is a JSON object carrying templateId as a string,
                // because asString is called without a null check.
                val templateId = it.asJsonObject["templateId"].asString
                val templateClass = when (templateId) {
                    AI_ORAL_BANNER_TEMPLATE -> AIOralBannerTemplate::class.java
                    AI_ORAL_SALE_CARD_TEMPLATE -> AIOralSectionTemplate::class.java
                    else -> UnSupportedTemplate::class.java
                }
                JsonUtils.fromJson(it, templateClass)
            }
        }
    }
}
