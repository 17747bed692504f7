/*
 * Click handler for a topic conversation card. It passes the unit's click action to onClickAction
 * when one exists, then logs the click with the unit id, tag, remaining uses and exerciseType
 * topic_practice.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import com.vallenix.android.zebraenglish.aioral.home.ket.data.ClickAction
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.data.TopicConversationUnit
import unnamed.logPracticeCardClick

class TopicConversationClick(
    private val unit: TopicConversationUnit,
    private val onClickAction: (ClickAction?) -> Unit,
    val entrance: PracticeEntrance
) : () -> Unit {
    override fun invoke() {
        // With no clickAction, the callback is not called, but the click is still logged.
        unit.clickAction?.let(onClickAction)
        logPracticeCardClick(unit = unit.unit, tag = unit.tag, status = entrance.remainTimes, exerciseType = "topic_practice")
    }
}
