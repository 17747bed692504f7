package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUserMission
import com.vallenix.android.zebraenglish.aioral.home.ui.highlightBackground
import com.vallenix.android.zebraenglish.compose.ui.ZebraImage
import com.vallenix.android.zebraenglish.compose.ui.ZebraImageLoader
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import com.vallenix.android.zebraenglish.compose.util.exposure
import unnamed.dpToSp

val highlightColor = Color(0xFF007974)

/**
 * Phone mission card: background, cover image, tags, title and study status.
 */
@Composable
fun PhoneMissionCardView(
    mission: AiOralUserMission,
    onExpose: () -> Unit,
    onButtonClick: () -> Unit,
    onCardClick: () -> Unit,
) {
    // The shape is remembered so the same instance is reused by clip, background and border across
    // recompositions.
    val shape = remember { RoundedCornerShape(11.dp) }
    // Padding comes before clip and the click handler, so the 12dp gap above each card is neither
    // clipped nor clickable.
    Box(
        modifier = Modifier
            .padding(top = 12.dp)
            .fillMaxWidth()
            .height(108.dp)
            .clip(shape)
            .background(Color.White)
            .noRippleAndDebouncedClickable(
                onClick = onCardClick
            )
            .exposure(
                onExpose = onExpose,
                buttonClicked = onButtonClick,
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawing order is background, then optional border, then content. matchParentSize lets
        // the border follow the card without changing its size.
        missionCardBackground(mission, shape)
        if (mission.highlight) {
            MissionHighlightBorder(Modifier.matchParentSize(), shape)
        }
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The card is 108dp tall with 12dp padding, so the cover is 84dp high; at ratio
            // 1.3214285 its width is about 111dp.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1.3214285f)
                    .clip(RoundedCornerShape(6.dp))
                    .graphicsLayer {
                        // Offscreen compositing draws the image, scrim and tag into one buffer
                        // first, then draws that buffer clipped to the 6dp corners, so blended
                        // drawing inside this box mixes only with this box's content.
                        this.compositingStrategy = CompositingStrategy.Offscreen
                    },
                contentAlignment = Alignment.TopStart,
            ) {
                ZebraImage(
                    url = mission.imageUrl,
                    loader = ZebraImageLoader.Coil,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    errorResId = R.drawable.ai_oral_mission_list_placeholder_phone,
                    placeHolder = R.drawable.ai_oral_mission_list_placeholder_phone,
                )
                // In preview, a 40% black scrim covers the cover, and a lock icon with
                // coverImageDesc is centered at the top.
                if (mission.isPreview) { //预览，添加蒙层 + 锁icon
                    Spacer(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black.copy(alpha = 0.4f))
                    )
                    Column(
                        modifier = Modifier
                            .align(Alignment.TopCenter),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Spacer(modifier = Modifier.height(16.dp))
                        Image(
                            modifier = Modifier.size(28.dp),
                            painter = painterResource(R.drawable.ai_oral_mission_lock_ic),
                            contentDescription = null,
                        )
                        Spacer(modifier = Modifier.height(2.dp))
                        // A null description shows as empty text.
                        ZebraText(
                            text = mission.coverImageDesc ?: "",
                            color = Color.White,
                            fontSize = 12.dp.dpToSp(),
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(horizontal = 4.dp)
                        )
                    }
                }
                // The tag is drawn after the preview scrim, so it stays above it and is not
                // dimmed.
                MissionTagView(
                    landscape = false,
                    epDesc = mission.epDesc,
                    epTypeDesc = mission.epTypeDesc,
                    showTag = mission.highlight
                )
            }

            Spacer(modifier = Modifier.width(16.dp))
            Column(
                modifier = Modifier.fillMaxSize().padding(end = 2.dp, bottom = 2.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // weight(1f) gives the title whatever height is left after the spacer and button,
                // and centers it vertically in that space.
                Box(
                    modifier = Modifier
                        .weight(1f),
                    contentAlignment = Alignment.CenterStart
                ) {
                    ZebraText(
                        text = mission.title ?: "",
                        fontType = 1,
                        color = Color.Black,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyle(
                            fontSize = 16.dp.dpToSp(),
                            lineHeight = 22.dp.dpToSp()
                        )
                    )
                }

                Spacer(modifier = Modifier.height(10.dp))
                //进度
                if (!mission.finished) {
                    // A solid button is highlighted, or is a preview with display type 1. Solid
                    // buttons get a transparent border; all others get a highlightColor outline.
                    // The value is recomputed only when the mission changes.
                    val isSolidButton = remember(mission) {
                        mission.highlight || (mission.isPreview && mission.studyButtonDisplayType == 1)
                    }
                    // Only highlighted missions get highlightBackground here; other solid buttons
                    // rely on btnBgImgUrl for their fill.
                    Box(
                        modifier = Modifier
                            .align(Alignment.End)
                            .width(66.dp)
                            .height(28.dp)
                            .clip(RoundedCornerShape(20.dp))
                            .let { if (mission.highlight) it.highlightBackground() else it }
                            .border(
                                0.5.dp,
                                if (isSolidButton) Color.Transparent else highlightColor,
                                RoundedCornerShape(20.dp)
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The background image is drawn only when a URL is present. FillBounds
                        // stretches it to the full 66x28 button, ignoring its own aspect.
                        val studyButtonBgUrl = mission.btnBgImgUrl
                        if (studyButtonBgUrl != null) {
                            ZebraImage(
                                url = studyButtonBgUrl,
                                loader = ZebraImageLoader.Coil,
                                modifier = Modifier.matchParentSize(),
                                contentScale = ContentScale.FillBounds,
                            )
                        }

                        // Highlight takes priority over preview. White sits on the highlight
                        // background, and 60% black is used for preview type 1.
                        val buttonTextColor = remember(mission) {
                            if (mission.highlight) {
                                Color.White
                            } else if (mission.isPreview && mission.studyButtonDisplayType == 1) {
                                Color.Black.copy(alpha = 0.6f)
                            } else {
                                highlightColor
                            }
                        }
                        // The 12dp padding on each side leaves 42dp of the 66dp width, so longer
                        // status text is cut to one ellipsized line.
                        ZebraText(
                            text = mission.studyStatusDesc ?: "",
                            modifier = Modifier.padding(horizontal = 12.dp),
                            color = buttonTextColor,
                            fontSize = 14.dp.dpToSp(),
                            fontType = if (mission.highlight) 1 else 0,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                } else {
                    // When finished, this spacer matches the button height, so the title area
                    // keeps the same size either way.
                    Spacer(modifier = Modifier.height(28.dp))
                }
            }
        }

        // 已完成
        if (mission.finished) {
            // The badge is declared after the Row, so it draws on top of it. It aligns to the
            // card's bottom end and ignores the Row's 12dp padding.
            Box(
                modifier = Modifier
                    .height(32.dp)
                    .align(Alignment.BottomEnd),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    modifier = Modifier.fillMaxHeight(),
                    painter = painterResource(R.drawable.ai_oral_mission_finished_status_bg),
                    contentDescription = null,
                    contentScale = ContentScale.FillHeight
                )
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(bottom = 6.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ZebraText(
                        text = mission.studyStatusDesc ?: "",
                        color = Color(0xFF00CC66),
                        fontSize = 14.dp.dpToSp(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                    Image(
                        modifier = Modifier.size(20.dp),
                        painter = painterResource(R.drawable.ai_oral_mission_learned_ic),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
        }
    }
}
