/*
 * Fills a lazy list scope from practice entrances, acting as the content lambda the lazy list runs
 * when it builds its items. Each entrance adds one title row followed by one row per non-null
 * element of its contentList, with the row view chosen by the entrance's kind. All of these rows
 * sit between a leading spacer and a trailing commonViews row. Clicks and scroll state are not
 * handled here: the callbacks and the scroll provider are only forwarded to the row views.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.aioral.home.ket.data.ClickAction
import com.vallenix.android.zebraenglish.aioral.home.ket.data.KetPracticeUnit
import com.vallenix.android.zebraenglish.aioral.home.practice.data.KetMockExamUnit
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.data.TopicConversationUnit

internal class PhonePracticeListItems(
    private val entranceList: List<PracticeEntrance>,
    private val onTagClick: (PracticeEntrance) -> Unit,
    private val isScrollingProvider: () -> Boolean,
    private val onClickAction: (ClickAction) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            // The only keyed item, a 1dp spacer that gives the list a fixed first row ahead of all
            // entrances.
            item(key = "title_placeholder") {
                Spacer(modifier = Modifier.height(1.dp))
            }
            // Titles and content rows carry no key, so they are identified by position;
            // contentType lets rows of the same kind reuse each other's compositions.
            entranceList.forEach { entrance ->
                item(contentType = "group_title") {
                    TitleTagView(
                        entrance = entrance,
                        onClick = { onTagClick.invoke(entrance) }
                    )
                }
                when (entrance) {
                    is PracticeEntrance.KetMockExam -> {
                        // A null contentList or null elements add no rows, but the entrance's
                        // title row is still emitted; e.g. a KetPractice with [a, null, b] yields
                        // title, a, b.
                        entrance.contentList?.filterNotNull().orEmpty().forEach {
                            item(contentType = "ket_mock_exam") {
                                ketMockExamView(
                                    item = it,
                                    isScrollingProvider = isScrollingProvider,
                                    onClickAction = onClickAction,
                                    context = entrance
                                )
                            }
                        }
                    }
                    is PracticeEntrance.KetPractice -> {
                        entrance.contentList?.filterNotNull().orEmpty().forEach {
                            item(contentType = "ket_practice") {
                                KetPracticeView(
                                    item = it,
                                    isScrollingProvider = isScrollingProvider,
                                    onClickAction = onClickAction,
                                    context = entrance
                                )
                            }
                        }
                    }
                    is PracticeEntrance.ThemeDialogue -> {
                        entrance.contentList?.filterNotNull().orEmpty().forEach {
                            item(contentType = "topic_conversation") {
                                topicConversationView(
                                    item = it,
                                    isScrollingProvider = isScrollingProvider,
                                    onClickAction = onClickAction,
                                    context = entrance
                                )
                            }
                        }
                    }
                }
            }
            // Appended once after every entrance, even when entranceList is empty.
            item {
                commonViews()
            }
        }
    }
}
