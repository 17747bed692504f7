/*
 * Builds the lazy grid content for a practice page. For each practice entrance, in list order, it
 * adds a full-width group title and then one card item per unit in that entrance's content list,
 * with the card type chosen by the entrance's subtype. A slogan item closes the grid. The class is
 * itself a function of LazyGridScope, so an instance can be passed wherever grid content is
 * expected. KET practice and theme dialogue cards forward a unit's click action to the shared
 * handler and log each click, and every card receives the same scrolling-state provider.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.vallenix.android.zebraenglish.aioral.home.ket.data.ClickAction
import com.vallenix.android.zebraenglish.aioral.home.ket.view.HDKetPracticeCard
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view.HDTopicConversationCard
import com.vallenix.android.zebraenglish.aioral.home.ui.CommonSloganView
import unnamed.logPracticeCardClick
import unnamed.trackUrlWithDefaultTime

/**
 * Stores the entrances and callbacks only; no grid items exist until invoke runs against a scope.
 */
internal class HDPracticeGridViewContent(
    private val entranceList: List<PracticeEntrance>,
    private val onTagClick: (PracticeEntrance) -> Unit,
    private val isScrollingProvider: () -> Boolean,
    private val onClickAction: (ClickAction) -> Unit,
) : (LazyGridScope) -> Unit {
    /**
     * With an empty entrance list, only the slogan item is added.
     */
    override fun invoke(gridScope: LazyGridScope) {
        entranceList.forEach { entrance ->
            gridScope.item(
                span = { GridItemSpan(maxLineSpan) },
                contentType = "group_title"
            ) {
                // The title spans maxLineSpan, so it takes a whole row whatever the column count.
                // Its tag callback is bound to this entrance.
                groupTitleView(entrance, onTagClick = { onTagClick(entrance) })
            }
            // A null content list is treated as empty, so that entrance adds only its title.
            when (entrance) {
                is PracticeEntrance.KetMockExam -> {
                    (entrance.contentList ?: emptyList()).forEach { unit ->
                        gridScope.item(contentType = "ket_mock_exam") {
                            // The click and exposure objects are built from both the unit and its
                            // entrance, so they can reach entrance-level data such as the
                            // remaining uses.
                            KetMockExamCard(
                                unit,
                                KetMockExamClickAction(unit, onClickAction, entrance),
                                isScrollingProvider,
                                KetMockExamExpose(unit, entrance)
                            )
                        }

                    }
                }

                is PracticeEntrance.KetPractice -> {
                    (entrance.contentList ?: emptyList()).forEach { unit ->
                        gridScope.item(contentType = "ket_practice") {
                            HDKetPracticeCard(unit, {
                                // The action is copied to a local so the null check can smart-cast
                                // it. When the action is null, the click is still logged.
                                val action = unit.clickAction
                                if (action != null) {
                                    onClickAction.invoke(action)
                                }
                                logPracticeCardClick(
                                    unit.unit,
                                    unit.tag,
                                    entrance.remainTimes,
                                    "KET_practice"
                                )
                            },
                                isScrollingProvider,
                                {
                                    // The card status is "locked" only when the tag equals
                                    // "LOCKED" exactly. Any other tag, such as "NEW" or null,
                                    // reports "unlocked".
                                    trackUrlWithDefaultTime(
                                        "/expose/PracticeCard/enter",
                                        "unit_id" to unit.unit,
                                        "card_status" to if (unit.tag == "LOCKED") "locked" else "unlocked",
                                        "theme_type" to "KET_practice",
                                        "from_type" to "practice_page",
                                        "uses_left_num" to entrance.remainTimes
                                    )
                                }
                            )
                        }
                    }
                }

                is PracticeEntrance.ThemeDialogue -> {
                    (entrance.contentList ?: emptyList()).forEach { unit ->
                        gridScope.item(contentType = "topic_conversation") {
                            // Uses the same click and exposure pattern as the KET practice branch,
                            // but reports the theme type "topic_practice".
                            HDTopicConversationCard(unit, {
                                val action = unit.clickAction
                                if (action != null) {
                                    onClickAction.invoke(action)
                                }
                                logPracticeCardClick(
                                    unit.unit,
                                    unit.tag,
                                    entrance.remainTimes,
                                    "topic_practice"
                                )
                            },
                                isScrollingProvider,
                                {
                                    trackUrlWithDefaultTime(
                                        "/expose/PracticeCard/enter",
                                        "unit_id" to unit.unit,
                                        "card_status" to if (unit.tag == "LOCKED") "locked" else "unlocked",
                                        "theme_type" to "topic_practice",
                                        "from_type" to "practice_page",
                                        "uses_left_num" to entrance.remainTimes
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }
        // The span is a fixed two columns rather than maxLineSpan, so the slogan fills a full row
        // only when the grid has two columns.
        gridScope.item(span = { GridItemSpan(2) }) {
            CommonSloganView()
        }
    }
}
