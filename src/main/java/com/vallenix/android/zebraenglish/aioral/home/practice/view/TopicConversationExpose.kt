/*
 * Sends the /expose/PracticeCard/enter tracking event for a topic conversation card, with the unit
 * id, lock status, theme topic_practice, source practice_page and the entrance's remaining uses.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.data.TopicConversationUnit
import unnamed.trackUrlWithDefaultTime

class TopicConversationExpose(private val unit: TopicConversationUnit, private val entrance: PracticeEntrance) :
    () -> Unit {
    override fun invoke() {
        trackUrlWithDefaultTime(
            "/expose/PracticeCard/enter",
            "unit_id" to unit.unit,
            "card_status" to if (unit.tag == "LOCKED") "locked" else "unlocked",
            "theme_type" to "topic_practice",
            "from_type" to "practice_page",
            "uses_left_num" to entrance.remainTimes,
        )
    }
}
