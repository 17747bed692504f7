/*
 * Renders one KET mock exam unit as a tappable card: a cover image fills a 335:129 box, and a
 * title, a subtitle and an optional pill button are stacked over its left side. Exposure is
 * reported through exposureTracking and taps through onClick, with taps debounced to one per 500
 * ms. On pads the card is laid out at a fixed 335 dp phone width and then scaled to the available
 * width, so text keeps its phone proportions. A title that wraps to two lines shrinks the vertical
 * padding on the next composition.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.aioral.home.practice.data.KetMockExamUnit
import com.vallenix.android.zebraenglish.compose.ui.ZebraImage
import com.vallenix.android.zebraenglish.compose.ui.ZebraImageLoader
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import com.vallenix.android.zebraenglish.compose.util.exposureTracking
import com.zebra.android.common.util.DeviceUtils
import unnamed.DrawableIds
import unnamed.roundedClip
import unnamed.toSp

@Composable
fun KetMockExamCard(
    ketExam: KetMockExamUnit,
    onClick: () -> Unit,
    isScrollingProvider: () -> Boolean,
    onExposure: (KetMockExamUnit) -> Unit,
) {
    // BoxWithConstraints exposes maxWidth, which sets both the phone text width and the pad scale
    // factor below.
    BoxWithConstraints(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(335f / 129f)
            .exposureTracking(
                false,
                isScrollingProvider,
                {
                    // Hands back the same unit this card shows, so the caller knows which unit was
                    // seen.
                    onExposure(ketExam)
                },
                50
            )
    ) {
        // Remembered, so the device check runs once while the card stays in composition.
        val isPad = remember { DeviceUtils.isPad() }
        // The phone width is the same 166/335 share of the card. For example, a maxWidth of 375 dp
        // gives about 185.8 dp. On pads 166 dp is used as is, because the content is laid out at
        // 335 dp and scaled afterwards.
        val textWidth = if (isPad) 166.dp else maxWidth * 0.49552238f // 166/335
        // The clip and the click handler are chained after the device branch, so both kinds of
        // device get them. With a pad maxWidth of 670 dp, the scale is 670 / 335 = 2.0.
        Box(
            modifier = (if (isPad) {
                // On pads, lay out at the phone width and scale up to the available width
                Modifier
                    .wrapContentSize(unbounded = true)
                    .width(335.dp)
                    .aspectRatio(335f / 129f)
                    .scale(maxWidth / 335.dp)
            } else {
                Modifier
            }
            ).roundedClip(10f)
                .composed {
                    // composed gives each use of this modifier its own remembered click source and
                    // last-click time, and both survive recomposition.
                    val interactionSource = remember { MutableInteractionSource() }
                    // Starting at 0 lets the first tap through, since the current time is far more
                    // than 500 ms past it.
                    var lastClickTime by remember { mutableStateOf(0L) }
                    clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = true,
                        onClickLabel = null,
                        role = null,
                    ) {
                        // lastClickTime changes only when a tap is handled, so the window counts
                        // from the last handled tap. For example, taps at 1000, 1300 and 1500 ms
                        // are handled, ignored (300 < 500) and handled.
                        val currentTime = System.currentTimeMillis()
                        // Ignore clicks within 500 ms of the last handled one
                        if (currentTime - lastClickTime >= 500L) {
                            onClick()
                            lastClickTime = currentTime
                        }
                    }
                },
            contentAlignment = Alignment.TopStart,
        ) {
            // The same placeholder drawable is shown both while the image loads and when it fails.
            ZebraImage(
                url = ketExam.coverImageUrl,
                imageLoader = ZebraImageLoader.Coil,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                placeholder = DrawableIds.practice_ket_mock_exam_card_placeholder,
                error = DrawableIds.practice_ket_mock_exam_card_placeholder,
            )

            // onTextLayout writes the measured line count here. A change triggers recomposition,
            // and a two-line title then gets 10 dp instead of 20 dp of vertical padding. The first
            // frame always uses 20 dp.
            var titleLineCount by remember { mutableStateOf(1) }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(start = 20.dp)
                    .padding(vertical = if (titleLineCount > 1) 10.dp else 20.dp)
                    .fillMaxHeight()
            ) {
                ZebraText(
                    ketExam.title.orEmpty(),
                    Modifier.widthIn(max = textWidth),
                    1,
                    color = Color.White,
                    fontSize = 16.dp.toSp(),
                    lineHeight = 22.dp.toSp(),
                    textOverflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    onTextLayout = {
                        titleLineCount = it.lineCount
                    }
                )
                Spacer(modifier = Modifier.height(8.dp))
                ZebraText(
                    text = ketExam.subtitle.orEmpty(),
                    color = Color.White,
                    fontSize = 12.dp.toSp(),
                    lineHeight = 17.dp.toSp(),
                    textOverflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.widthIn(max = textWidth),
                )
                // The weighted spacer takes the leftover height of the full-height column and
                // pushes the button row to the bottom.
                Spacer(
                    modifier = Modifier.weight(1f)
                )
                // With no button text, an empty 28 dp gap keeps the title and subtitle in the same
                // place as on cards that have a button.
                if (ketExam.buttonText.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.height(28.dp))
                } else {
                    // The clip radius of 14 is half the 28 dp height. Of the six evenly spaced
                    // gradient stops, five are white, so the tint blends in only over the bottom
                    // fifth.
                    Box(
                        modifier = Modifier
                            .height(28.dp)
                            .roundedClip(14f)
                            .background(
                                Brush.verticalGradient(
                                    listOf(
                                        Color.White,
                                        Color.White,
                                        Color.White,
                                        Color.White,
                                        Color.White,
                                        Color(0xFFF9EFFF)
                                    )
                                )
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Kotlin's isNullOrEmpty contract smart-casts buttonText to a non-null
                        // String in this branch.
                        ZebraText(
                            ketExam.buttonText,
                            Modifier.padding(horizontal = 20.dp),
                            1,
                            color = Color(0xFF201B6B),
                            fontSize = 14.dp.toSp(),
                        )
                    }
                }
            }
        }
    }
}
