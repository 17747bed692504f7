/*
 * Draws one mission card for a grid cell. The card is measured at a fixed 164dp width, scaled to
 * fit the cell, and shows the cover image, tags, title and a pill-shaped status button. The
 * mission's highlight, preview and finished states decide the border, the cover overlay and the
 * button colours. Click handling and exposure reporting cover the whole card, and exposure gets
 * the scrolling state through a provider lambda rather than a captured value.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUserMission
import com.vallenix.android.zebraenglish.compose.ui.ZebraImageLoader
import com.vallenix.android.zebraenglish.compose.util.exposure
import com.vallenix.android.zebraenglish.compose.ui.ZebraImage
import com.vallenix.android.zebraenglish.compose.ui.zebraText
import unnamed.DrawableIds
import unnamed.toSp

/**
 * Holds the card's inputs so a caller can draw the card by invoking the instance inside a
 * BoxWithConstraints, whose scope supplies the width to fit.
 */
internal class HDMissionCardContent(
    private val cardShape: RoundedCornerShape,
    private val onClick: () -> Unit,
    private val isScrollingProvider: () -> Boolean,
    private val onExposure: () -> Unit,
    private val mission: AiOralUserMission
) {
    /**
     * Only the scope's maxWidth is read, so the card's height follows from its fixed aspect ratio
     * and not from the cell's height limit.
     */
    @Composable
    operator fun invoke(
        it: BoxWithConstraintsScope
    ) {
        // The card is laid out at a fixed width and scaled to the available width
        val scale = it.maxWidth / 164.dp
        // Because of wrapContentSize(unbounded = true), the box measures at 164dp even in a
        // narrower cell, and aspectRatio sets the height to width divided by the ratio, about
        // 212dp. Scale then resizes the drawing around its centre without changing the measured
        // size; a 246dp cell, for example, gives a scale of 1.5.
        Box(
            modifier = Modifier
                .wrapContentSize(unbounded = true)
                .width(164.dp)
                .aspectRatio(0.7735849f)
                .scale(scale)
                .background(Color.White, shape = cardShape)
                .noRippleAndDebouncedClickable(true, null, null, 500L, onClick = onClick)
                .exposure(
                    true,
                    isScrolling = isScrollingProvider,
                    onExposure = onExposure,
                )
        ) {
            // Box children draw in order, so the background comes first and the border, content
            // column and button are painted over it.
            MissionCardBackground(
                mission = mission,
                cardShape = cardShape,
            )
            // The border is added only for highlighted missions and is sized to the whole card,
            // not to the padded column.
            if (mission.highlight) {
                MissionHighlightBorder(
                    Modifier.matchParentSize(),
                    cardShape,
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The cover area takes the padded column width, and its height is that width
                // divided by 1.3134328. Offscreen compositing renders the clipped image, scrim and
                // tag into a separate buffer before it is drawn onto the card.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.3134328f)
                        .clip(RoundedCornerShape(6.dp))
                        .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                ) {
                    // The same drawable is shown while loading and on failure, so a broken
                    // imageUrl looks the same as a cover that is still loading.
                    ZebraImage(
                        data = mission.imageUrl,
                        loader = ZebraImageLoader.Coil,
                        modifier = Modifier
                            .fillMaxSize(),
                        contentScale = ContentScale.Crop,
                        placeholder = DrawableIds.ai_oral_mission_list_placeholder_hd,
                        error = DrawableIds.ai_oral_mission_list_placeholder_hd,
                    )
                    // Preview missions get a 40% black scrim over the cover, with a lock icon and
                    // the cover description on top.
                    if (mission.isPreview()) {
                        Spacer(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(
                                    color = Color.Black.copy(alpha = 0.4f),
                                )
                        )
                        // Bottom padding on a centred column shifts the icon and text up by half
                        // of it, 17dp, from the image centre.
                        Column(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(bottom = 34.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Image(
                                painterResource(
                                    id = DrawableIds.ai_oral_mission_lock_ic,
                                ),
                                contentDescription = null,
                                modifier = Modifier.size(36.dp)
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            zebraText(
                                text = mission.coverImageDesc.orEmpty(),
                                fontSize = 12.dp.toSp(),
                                color = Color.White,
                                textAlign = TextAlign.Center,
                                modifier = Modifier.padding(horizontal = 6.dp),
                            )
                        }
                    }
                    // This is drawn last in the cover box, so the tag sits above the image and any
                    // preview scrim. It receives this BoxScope, and isSelected follows the
                    // highlight flag.
                    MissionTagView(
                        this,
                        isHD = true,
                        epDesc = mission.epDesc,
                        epTypeDesc = mission.epTypeDesc,
                        isSelected = mission.highlight,
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
                // The title stays on one line and is cut with an ellipsis; a null title shows as
                // empty text.
                zebraText(
                    text = mission.title.orEmpty(),
                    fontSize = 16.dp.toSp(),
                    fontType = 1,
                    maxLines = 1,
                    color = Color.Black,
                    overflow = TextOverflow.Ellipsis,
                )
                Spacer(modifier = Modifier.height(10.dp))
                // The value is remembered per mission value and is recomputed only when an unequal
                // mission is passed. It is true for finished, highlighted, or preview missions
                // whose studyButtonDisplayType is 1, and it hides the button outline.
                val isMaskStyle = remember(mission) {
                    mission.getFinished() ||
                        mission.highlight ||
                        (mission.isPreview() && mission.studyButtonDisplayType == 1)
                }
                val fixedHeight = 36.dp
                // With no width modifier, the button's width comes from the text plus 29dp padding
                // on each side. Highlighted missions get a highlightColor fill and no outline.
                // Missions that are not mask style get a transparent fill with a 1dp
                // highlightColor outline. Other mask cases, such as a finished mission that is not
                // highlighted, get neither.
                Box(
                    modifier = Modifier
                        .height(fixedHeight)
                        .clip(RoundedCornerShape(20.dp))
                        .background(
                            color = if (mission.highlight) {
                                highlightColor
                            } else {
                                Color.Transparent
                            }
                        )
                        .border(
                            width = 1.dp,
                            shape = RoundedCornerShape(20.dp),
                            color = if (isMaskStyle) {
                                Color.Transparent
                            } else {
                                highlightColor
                            }
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // When a button background image URL is present, the image is stretched over
                    // the whole pill, inside its clip and beneath the text.
                    if (mission.btnBgImgUrl != null) {
                        ZebraImage(
                            data = mission.btnBgImgUrl,
                            loader = ZebraImageLoader.Coil,
                            contentScale = ContentScale.FillBounds,
                            modifier = Modifier
                                .matchParentSize(),
                        )
                    }
                    // Text colour is chosen in priority order: highlight, then finished, then
                    // preview with studyButtonDisplayType 1, then highlightColor. A highlighted
                    // mission that is also finished therefore gets white text, not green.
                    val textColor = remember(mission) {
                        if (mission.highlight) {
                            Color.White
                        } else {
                            if (mission.getFinished()) {
                                Color(0xFF00CC66)
                            } else if (mission.isPreview() && mission.studyButtonDisplayType == 1) {
                                Color.Black.copy(alpha = 0.6f)
                            } else {
                                highlightColor
                            }
                        }
                    }
                    // The status text stays on one line with an ellipsis. It uses fontType 1 when
                    // the mission is highlighted or finished and 0 otherwise.
                    zebraText(
                        text = mission.studyStatusDesc.orEmpty(),
                        fontSize = 16.dp.toSp(),
                        modifier = Modifier
                            .padding(horizontal = 29.dp),
                        fontType = if (mission.highlight || mission.getFinished()) {
                            1
                        } else {
                            0
                        },
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        color = textColor,
                    )
                }
            }
        }
    }
}
