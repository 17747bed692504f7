/*
 * Registers custom JsonUtils mappers for several message and data types and for Boolean, after the
 * privacy anchor and PrivacyHandlerStartUp. Because callCreateOnMainThread returns false, the
 * registration may run on a background thread, so parsing of these types should not rely on the
 * mappers before this task has finished.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context
import com.vallenix.android.zebraenglish.aitalk.message.BaseAITalkDownstreamMessage
import com.vallenix.android.zebraenglish.lesson.data.Mission
import com.vallenix.android.zebraenglish.lesson.data.richText.RichTextEntity
import com.vallenix.android.zebraenglish.moment.data.BaseChinesePoetryReciteDownstreamMessage
import com.vallenix.android.zebraenglish.record.websocket.data.BaseDownstreamMessage
import com.vallenix.android.zebraenglish.sale.data.Template
import com.vallenix.android.zebraenglish.startup.anchor.PrivacyEndAnchorStartup
import com.vallenix.android.zebramusic.record.BaseMusicDownstreamMessage
import com.rousetime.android_startup.AndroidStartup
import unnamed.BooleanJsonMapper
import unnamed.JsonUtils

/**
 * 注册自定义 Json mapper
 */
class JsonMapperStartUp : AndroidStartup<Any>() {
    override fun create(context: Context): Any? {
        JsonUtils.registerMapper(Mission::class.java, Mission.JsonMapper())
        JsonUtils.registerMapper(BaseDownstreamMessage::class.java, BaseDownstreamMessage.JsonMapper())
        JsonUtils.registerMapper(BaseChinesePoetryReciteDownstreamMessage::class.java, BaseChinesePoetryReciteDownstreamMessage.JsonMapper())
        JsonUtils.registerMapper(BaseAITalkDownstreamMessage::class.java, BaseAITalkDownstreamMessage.JsonMapper())
        JsonUtils.registerMapper(BaseMusicDownstreamMessage::class.java, BaseMusicDownstreamMessage.JsonMapper())
        // Kotlin Boolean maps to two Java classes: javaObjectType is the boxed java.lang.Boolean
        // and javaPrimitiveType is the primitive boolean. Registering under both keys puts the
        // same kind of mapper behind either one.
        JsonUtils.registerMapper(Boolean::class.javaObjectType, BooleanJsonMapper())
        JsonUtils.registerMapper(Boolean::class.javaPrimitiveType, BooleanJsonMapper())
        JsonUtils.registerMapper(Template::class.java, Template.JsonMapper())
        JsonUtils.registerMapper(RichTextEntity::class.java, RichTextEntity.JsonMapper())
        return null
    }

    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    /**
     * Both privacy-related tasks must finish before any mapper is registered.
     */
    override fun dependenciesByName(): List<String>? {
        return listOf(
            PrivacyEndAnchorStartup::class.java.name,
            PrivacyHandlerStartUp::class.java.name
        )
    }
}
