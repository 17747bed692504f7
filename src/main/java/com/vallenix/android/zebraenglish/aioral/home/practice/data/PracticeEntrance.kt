/*
 * Models one entrance on the home practice list as a sealed hierarchy. The base class holds the
 * shared display fields, and each subclass types its own content list. EntranceDeserializer,
 * registered in PracticeApi, reads exerciseType and parses the element as the matching subclass.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.data

import com.vallenix.android.zebraenglish.aioral.home.ket.data.KetPracticeUnit
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.data.TopicConversationUnit
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zensazo.android.common.data.BaseData
import unnamed.JsonUtils
import java.lang.reflect.Type

sealed class PracticeEntrance : BaseData() {
    var exerciseType: String? = null
    var showRedDot = false
    var tagIconUrl: String? = null
    var tagJumpUrl: String? = null
    /**
     * Expected to hold a TAG_LAYOUT_TYPE constant. It stays 0 when the field is absent, which
     * matches no constant.
     */
    var tagLayoutType: Int = 0
    var tagText: TagText? = null
    var title: String? = null
    var titleBgImageUrl: String? = null
    /**
     * Expected to hold a TOPBAR_LAYOUT_TYPE constant. It defaults to 0 in the same way.
     */
    var topBarLayoutType: Int = 0
    var remainTimes: Int = 0

    class EntranceDeserializer : JsonDeserializer<PracticeEntrance?> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): PracticeEntrance? {
            json?.let {
                // A missing or JSON-null exerciseType gives a null key, which matches no branch. A
                // non-object element makes asJsonObject throw.
                when (json.asJsonObject["exerciseType"]?.takeIf { !it.isJsonNull }?.asString) {
                    // The whole element, not just its content, is parsed as the concrete class, so
                    // the base fields are filled too.
                    EXERCISE_TYPE_THEME_DIALOGUE -> return JsonUtils.fromJson(json, ThemeDialogue::class.java)
                    EXERCISE_TYPE_KET_PRACTICE -> return JsonUtils.fromJson(json, KetPractice::class.java)
                    EXERCISE_TYPE_KET_MOCK_EXAM -> return JsonUtils.fromJson(json, KetMockExam::class.java)
                }
            }

            // Null input and unknown types end here, so entranceList can contain null items.
            return null
        }
    }

    class ThemeDialogue : PracticeEntrance() {
        var contentList: List<TopicConversationUnit>? = null
            /**
             * The setter is private, so outside code can read the list, but only deserialization
             * fills it.
             */
            private set
    }

    class KetPractice : PracticeEntrance() {
        var contentList: List<KetPracticeUnit>? = null
            private set
    }

    class KetMockExam : PracticeEntrance() {
        var contentList: List<KetMockExamUnit>? = null
            private set
    }

    companion object {
        const val EXERCISE_TYPE_THEME_DIALOGUE = "THEME_DIALOGUE"
        const val EXERCISE_TYPE_KET_PRACTICE = "KET_PRACTICE"
        const val EXERCISE_TYPE_KET_MOCK_EXAM = "KET_MOCK_EXAM"

        const val TOPBAR_LAYOUT_TYPE_CONNECT = 1
        const val TOPBAR_LAYOUT_TYPE_SEPARATE = 2
        const val TAG_LAYOUT_TYPE_TEXT_START = 1
        const val TAG_LAYOUT_TYPE_ICON_START = 2
        const val TAG_LAYOUT_TYPE_TEXT_CENTER = 3
    }
}
