/*
 * Exposure handler for a topic conversation card that logs one exposure event per call.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.data.TopicConversationUnit
import unnamed.logPracticeCardExpose

internal class PhoneTopicConversationExpose(private val unit: TopicConversationUnit,
                                            private val entrance: PracticeEntrance) : () -> Unit {
    /**
     * Unlike the KET exposure handlers, it takes no argument and logs the unit, tag and entrance
     * captured at construction.
     */
    override fun invoke() {
        logPracticeCardExpose(unit = unit.unit,
            tag = unit.tag,
            status = entrance.remainTimes,
            exerciseType = "topic_practice")
    }
}
