/*
 * Builds three Compose pieces for the mission list. The first is a notice banner whose one
 * highlighted span can be tapped, and its tap is passed to UBT.click. The second is a one-line
 * sales card title with an optional badge. The third is a study plan block that hands its drawing
 * to a SetStudyPlanViewContent object. The banner reads its text, highlight indices, id, type and
 * extra map from AiOralNotice. The scroll-state provider is passed through to the exposure
 * modifier and to the study plan content.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralNotice
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import com.vallenix.android.zebraenglish.compose.util.exposure
import com.vallenix.android.zebraenglish.util.FontUtils
import unnamed.ClipUtils
import unnamed.DrawableIds
import unnamed.SpacerHelper
import unnamed.dpToSp

@Composable
fun RightsDescView(
    isHD: Boolean,
    notice: AiOralNotice,
    modifier: Modifier = Modifier,
    isScrollingProvider: () -> Boolean
) {
    // A null extraMap becomes an empty map, and null keys become empty strings. If both a null key
    // and an "" key exist, mapOf keeps only the later pair. This is recomputed only when extraMap
    // changes, and the exposure lambda rebuilds a map from these pairs each time it runs.
    val param = remember(notice.extraMap) {
        (notice.extraMap ?: emptyMap()).map {
            (it.key ?: "") to it.value
        }.toTypedArray()
    }
    // Modifier order matters here. The top padding comes before the clip and the gradient, so it
    // sits outside the tinted area. The 16/12 dp padding comes after the background, so the
    // gradient also fills behind that inner spacing.
    Row(
        modifier = ClipUtils.clip(
            modifier
                .padding(top = if (isHD) 32.dp else 16.dp)
                .fillMaxWidth(),
            10f
        ).background(
            brush = Brush.horizontalGradient(
                listOf(
                    Color(0xFFEBF2FF),
                    Color(0xFFF2F0FF)
                )
            )
        ).padding(horizontal = 16.dp, vertical = 12.dp).exposure(false, isScrollingProvider) { mapOf(*param) },
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(id = DrawableIds.home_mission_notice_ic),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
            Spacer(modifier = Modifier.width(6.dp))
            // Both indices are clamped so substring cannot throw. For example, with the content
            // "Tap here now", a start of 4 and an end of 7 give the range [4, 8), which is "here".
            // A negative start becomes 0. An end below the start gives an empty highlight, and
            // null content gives an empty string.
            val highlightRanges = remember(notice) {
                val content = notice.content ?: ""
                // The end index is inclusive, so the exclusive end is one past it
                val highlightStart =
                    notice.highlightedTextStartIndex.coerceIn(0, content.length)
                val highlightEnd =
                    (notice.highlightedTextEndIndex + 1).coerceIn(highlightStart, content.length)
                buildAnnotatedString {
                    val text = content
                    // 前面的文本
                    append(text.substring(0, highlightStart))
                    // 高亮部分，文本部分
                    pushStringAnnotation(tag = "highlight", annotation = "highlight")
                    withStyle(style = SpanStyle(color = Color(0xFF0090D9))) {
                        append(text.substring(highlightStart, highlightEnd))
                    }
                    pop()
                    // 后面的文本
                    append(text.substring(highlightEnd))
                }
            }
            // This is computed once for as long as the view stays in composition, because remember
            // has no key. If the typeface is missing, the null family leaves the text on the
            // default font.
            val fontFamily: FontFamily? = remember {
                val typeface = FontUtils.lantingheiTypeface
                if (typeface != null) FontFamily(typeface) else null
            }
            // A tap is looked up at its character offset. Taps outside the highlighted span find
            // no annotation and do nothing. Taps inside the span send the annotation value
            // together with the notice id and type.
            ClickableText(
                text = highlightRanges,
                style = TextStyle(
                    color = Color(0xCC222222),
                    fontSize = dpToSp(14.dp),
                    fontFamily = fontFamily,
                    lineHeight = dpToSp(20.dp)
                ),
                onClick = { offset ->
                    highlightRanges.getStringAnnotations("highlight", start = offset, end = offset)
                        .firstOrNull()
                        ?.let {
                            UBT.click(
                                NotcieHighlight(
                                    clickType = it.item,
                                    noticeId = notice.id,
                                    noticeType = notice.type
                                )
                            )
                        }
                }
            )
        }
    }
}

@Composable
fun SaleCardTitleView(
    title: String?,
    isAiUnlock: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        SpacerHelper.spacer(12f, Modifier)
        // weight(1f) lets the title take whatever width the spacers and badge leave over, so a
        // long title is cut to one line with an ellipsis.
        ZebraText(
            title ?: "",
            Modifier.weight(1f),
            1,
            Color(0xFF3629CC).copy(alpha = 0.8f),
            dpToSp(14.dp),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // When unlocked, the trailing part is an 18 spacer, the 30 dp badge and 8 dp. Otherwise it
        // is only 12 dp.
        if (isAiUnlock) {
            SpacerHelper.spacer(18f, Modifier)
            Image(
                painter = painterResource(DrawableIds.ai_oral_mission_list_new_ic),
                contentDescription = null,
                modifier = Modifier
                    .width(30.dp)
                    .height(16.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
        } else {
            Spacer(modifier = Modifier.width(12.dp))
        }
    }
}

@Composable
fun SetStudyPlanView(
    isHD: Boolean,
    unit: AiOralUnit,
    onClickStudyPlan: (AiOralUnit) -> Unit,
    isScrollingProvider: () -> Boolean
) {
    BoxWithConstraints(
        modifier = Modifier.padding(top = 16.dp),
        contentAlignment = Alignment.BottomStart
    ) {
        // Content is called inside with() because it is reached through the
        // SetStudyPlanViewContent object. That object is created anew on every recomposition,
        // since it is not remembered.
        with(SetStudyPlanViewContent(isScrollingProvider, isHD, unit, onClickStudyPlan)) { Content() }
    }
}
