/*
 * Builds a two-column scrolling practice grid from a list of practice entrances: each entrance
 * becomes a full-width title row followed by one single-column card per content unit, and a 24dp
 * full-width spacer ends the grid. Only three entrance kinds get cards, each with its own card
 * composable and contentType, and any other kind shows just its title. Every card gets three
 * things: a click handler that forwards the unit's click action to the caller and then logs the
 * click, an exposure callback that logs impressions, and a shared provider that reads the grid's
 * scroll state. The caller owns the grid state and all handlers, and this function keeps no state
 * of its own.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.aioral.home.ket.data.ClickAction
import com.vallenix.android.zebraenglish.aioral.home.ket.view.hdKetPracticeCard
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view.HDTopicConversationCard
import unnamed.logPracticeCardClick
import unnamed.logPracticeCardExpose

/**
 * 练习页滚动区：双列 LazyVerticalGrid。
 *
 * 结构：
 *  - 每个入口：组标题 item（占满整行）+ 该入口下的卡片 item（各占 1 列）
 *  - 末尾一个占满 2 列的尾项
 */
@Composable
fun HDPracticeGridView(
    gridState: LazyGridState,
    entranceList: List<PracticeEntrance>,
    onClickAction: (ClickAction) -> Unit,
    onTagClick: (PracticeEntrance) -> Unit,
) {
    // This is passed as a lambda, not a Boolean, so each card reads isScrollInProgress only when
    // it calls it. Reading the state here would tie every scroll start and stop to this
    // composable's scope.
    val isScrollingProvider = { gridState.isScrollInProgress }
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        state = gridState,
    ) {
        // Items appear in list order and get no explicit keys, so their identity is positional.
        // For example, two entrances with 3 and 2 units give 1+3+1+2+1 = 8 items, including the
        // trailing spacer.
        entranceList.forEach { entrance ->
            // 组标题占满整行
            item(
                span = { GridItemSpan(maxLineSpan) },
                contentType = "group_title",
                content = {
                    HdPracticeGroupTitle(
                        entrance = entrance,
                        onTagClick = { onTagClick(entrance) },
                    )
                },
            )
            // The title row is emitted before this dispatch, so an entrance with a null or empty
            // contentList still shows its title with no cards under it.
            when (entrance) {
                is PracticeEntrance.KetMockExam -> {
                    (entrance.contentList?.c0() ?: emptyList()).forEach { unit ->
                        item(
                            contentType = "ket_mock_exam",
                            content = {
                                HdKetMockExamCard(
                                    unit,
                                    {
                                        // The click action is optional; when it is null, only the
                                        // log below runs. When it is present, navigation is
                                        // triggered before the click is logged.
                                        unit.clickAction?.let { onClickAction(it) }
                                        // remainTimes comes from the entrance, not the unit, so
                                        // every card in one group reports the same count. The
                                        // literal label marks which section the click came from.
                                        logPracticeCardClick(
                                            unit.unit,
                                            unit.tag,
                                            entrance.remainTimes,
                                            "KET",
                                        )
                                    },
                                    isScrollingProvider,
                                    {
                                        // The card decides when to invoke this exposure callback;
                                        // it also gets the scroll provider it can consult for
                                        // that.
                                        logPracticeCardExpose(
                                            unit.unit,
                                            unit.tag,
                                            entrance.remainTimes,
                                            "KET",
                                        )
                                    },
                                )
                            },
                        )
                    }
                }
                is PracticeEntrance.KetPractice -> {
                    (entrance.contentList?.c0() ?: emptyList()).forEach { unit ->
                        item(
                            contentType = "ket_practice",
                            content = {
                                hdKetPracticeCard(
                                    unit,
                                    {
                                        unit.clickAction?.let { onClickAction(it) }
                                        // This uses the same click-then-log pattern as the mock
                                        // exam cards, differing only in the analytics label.
                                        logPracticeCardClick(
                                            unit.unit,
                                            unit.tag,
                                            entrance.remainTimes,
                                            "KET_practice",
                                        )
                                    },
                                    isScrollingProvider,
                                    {
                                        // Exposure events use the same label as clicks, so the two
                                        // can be matched per section.
                                        logPracticeCardExpose(
                                            unit.unit,
                                            unit.tag,
                                            entrance.remainTimes,
                                            "KET_practice",
                                        )
                                    },
                                )
                            },
                        )
                    }
                }
                is PracticeEntrance.ThemeDialogue -> {
                    (entrance.contentList?.c0() ?: emptyList()).forEach { unit ->
                        item(
                            contentType = "topic_conversation",
                            content = {
                                HDTopicConversationCard(
                                    unit,
                                    {
                                        unit.clickAction?.let { onClickAction(it) }
                                        // Topic dialogue cards report under their own label, even
                                        // though their contentType is "topic_conversation".
                                        logPracticeCardClick(
                                            unit.unit,
                                            unit.tag,
                                            entrance.remainTimes,
                                            "topic_practice",
                                        )
                                    },
                                    isScrollingProvider,
                                    {
                                        // As in the other branches, this exposure log passes unit,
                                        // tag and the entrance's remainTimes unchanged.
                                        logPracticeCardExpose(
                                            unit.unit,
                                            unit.tag,
                                            entrance.remainTimes,
                                            "topic_practice",
                                        )
                                    },
                                )
                            },
                        )
                    }
                }
                else -> Unit
            }
        }
        // 末尾占满 2 列的留白
        item(
            span = { GridItemSpan(2) },
            content = { Spacer(Modifier.height(24.dp)) },
        )
    }
}
