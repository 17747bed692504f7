/*
 * Click handler for a topic conversation card: it forwards the unit's click action when there is
 * one, then logs the click as topic practice.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import com.vallenix.android.zebraenglish.aioral.home.ket.data.ClickAction
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.data.TopicConversationUnit
import unnamed.logPracticeCardClick

internal class PhoneTopicConversationClick(private val unit: TopicConversationUnit,
                                           private val onClickAction: (ClickAction) -> Unit,
                                           private val entrance: PracticeEntrance) : () -> Unit {
    override fun invoke() {
        // A missing click action only skips forwarding; the log below runs either way.
        unit.clickAction?.let { onClickAction(it) }
        // The logged unit and tag come from the conversation unit, and the status from the
        // entrance's remaining times.
        logPracticeCardClick(unit = unit.unit,
            tag = unit.tag,
            status = entrance.remainTimes,
            exerciseType = "topic_practice")
    }
}
