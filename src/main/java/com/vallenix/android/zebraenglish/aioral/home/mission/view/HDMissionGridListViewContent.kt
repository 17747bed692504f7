/*
 * Lays out the notice list as one full-width row inside a lazy grid item, picking a view by each
 * notice's type and giving every card an equal weight-1 share of the width.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralNotice

/**
 * 通知卡片横排显示；只有一个通知时用 Spacer 占住另一半宽度
 */
internal class HDMissionGridListViewContent(
    private val notices: List<AiOralNotice>,
    private val isScrollingProvider: () -> Boolean,
) {
    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        with(item) {
            // IntrinsicSize.Max makes the row as tall as its tallest child, so fillMaxHeight
            // stretches the cards to one shared height.
            Row(
                modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The scrolling check is passed on as a function, so each card reads it when
                // needed instead of getting a value fixed at this recomposition.
                notices.forEach {
                    // A notice whose type is neither 1 nor 2 draws nothing but still counts toward
                    // notices.size below: one such lone notice leaves only the spacer, and next to
                    // a known notice it lets that card fill the row.
                    when (it.type) {
                        2 -> {
                            RightsDescView(
                                true,
                                notice = it,
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxHeight(),
                                isScrollingProvider = isScrollingProvider,
                            )
                        }

                        1 -> {
                            LessonStartView(
                                true,
                                notice = it,
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxHeight(),
                                isScrollingProvider = isScrollingProvider,
                            )
                        }
                    }
                }
                // With one notice, the spacer takes the other weight-1 half, so a lone card keeps
                // half the width minus the 12dp gap instead of stretching across the row.
                if (notices.size == 1) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
