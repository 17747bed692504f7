package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.vallenix.android.zebraenglish.compose.ui.ZebraImage
import com.vallenix.android.zebraenglish.compose.ui.ZebraImageLoader
import unnamed.Drawables

@Composable
fun MissionTagView(
    scope: BoxScope,
    isHD: Boolean,
    epDesc: String?,
    epTypeDesc: String?,
    isSelected: Boolean
) {
    // The HD tag is 34dp tall and its right cap is 25dp wide; on phone they are 30dp and 19dp.
    val tagHeight = if (isHD) 34.dp else 30.dp
    val tagRightWidth = if (isHD) 25.dp else 19.dp
    // The minimum width is the left cap plus the right cap, so HD gives 10 + 25 = 35dp. The
    // weighted middle piece can then shrink to zero without the caps overlapping.
    val tagMinWidth = 10.dp + tagRightWidth
    // Nothing to show without any text
    if (epDesc.isNullOrEmpty() && epTypeDesc.isNullOrEmpty()) {
        return
    }
    // The tag is placed at the bottom-start of the caller's Box, so it needs that BoxScope.
    with(scope) {
        Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .height(tagHeight)
                .widthIn(min = tagMinWidth),
            contentAlignment = Alignment.TopStart) {
            // This is drawn first, so it sits under the cap images. It shows only where the left
            // cap image leaves its bottom-left 6dp uncovered.
            Spacer(modifier = Modifier
                .align(Alignment.BottomStart)
                .size(6.dp)
                .background(Color.White))
            // With matchParentSize the background takes the Box's size and does not measure it.
            // The Box's width therefore comes from the text row below, clamped by tagMinWidth.
            Row(
                modifier = Modifier.matchParentSize(),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.Start,

                ) {
                ZebraImage(
                    id = if (isHD) Drawables.ai_oral_hd_mission_tag_bg_left
                    else Drawables.ai_oral_phone_mission_tag_bg_left,
                    loader = ZebraImageLoader.Coil,
                    modifier = Modifier.size(10.dp, tagHeight),
                    contentScale = ContentScale.FillBounds
                )
                ZebraImage(
                    id = if (isHD) Drawables.ai_oral_hd_mission_tag_bg_middle
                    else Drawables.ai_oral_phone_mission_tag_bg_middle,
                    loader = ZebraImageLoader.Coil,
                    modifier = Modifier
                        .weight(1f)
                        .height(if (isHD) 24.dp else 20.dp),
                    contentScale = ContentScale.FillBounds
                )
                ZebraImage(
                    id = if (isHD) Drawables.ai_oral_hd_mission_tag_bg_right
                    else Drawables.ai_oral_phone_mission_tag_bg_right,
                    loader = ZebraImageLoader.Coil,
                    modifier = Modifier.size(tagRightWidth, tagHeight),
                    contentScale = ContentScale.FillBounds
                )
            }
            // The end padding (22 / 16dp) keeps the text clear of most of the right cap (25 /
            // 19dp). The text overlaps it by 3dp.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .offset(x = (-1).dp, y = 0.dp)
                    .padding(
                        top = 0.dp,
                        bottom = 1.dp,
                        start = if (isHD) if (isSelected) 0.dp else 2.dp else 3.dp,
                        end = if (isHD) 22.dp else 16.dp
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                if (isSelected) {
                    ZebraImage(
                        id = if (isHD) Drawables.ai_oral_hd_mission_tag_locate
                        else Drawables.ai_oral_phone_mission_tag_locate,
                        loader = ZebraImageLoader.Coil,
                        modifier = Modifier.size(if (isHD) 18.dp else 12.dp),
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                }
                // A null description becomes "". Only both being empty hides the tag.
                missionTagText(
                    isPad = isHD,
                    text_1 = epDesc ?: "",
                    text_2 = epTypeDesc ?: "",
                    isSelected = isSelected
                )
            }
        }
    }
}

/**
 * This emits its Texts straight into the caller's Row with no layout of its own, so the Row
 * arranges them and aligns them vertically.
 */
@Composable
private fun missionTagText(
    isPad: Boolean,
    text_1: String,
    text_2: String,
    isSelected: Boolean,
) {
    if (isPad) {
        Text(
            text = text_1,
            modifier = Modifier.wrapContentSize(),
            color = if (isSelected) Color.White else colorResource(id = R.color.a_theme),
            style = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.W400),
        )
        Spacer(modifier = Modifier.width(2.dp))
        Text(
            text = text_2,
            modifier = Modifier.wrapContentSize(),
            color = if (isSelected) Color.White else Color(0xFF053E9A),
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.W600
            ),
        )
    } else {
        Text(
            text = "$text_1 $text_2",
            modifier = Modifier.wrapContentSize(),
            color = if (isSelected) Color.White else Color(0xFF053E9A),
            style = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.W600),
        )
    }

}

@Composable
fun StarComplexIcon(
    modifier: Modifier = Modifier,
    backgroundStar: BackgroundStarInfo,
    isSelected: Boolean,
) {
    val context = LocalContext.current
    // This is recomputed only when backgroundStar changes, not when context changes. A null star
    // becomes "".
    val text: String = remember(backgroundStar) {
        backgroundStar.totalMissionStar?.getString(context).orEmpty()
    }
    val holidayText: String = remember(backgroundStar) {
        backgroundStar.totalHolidayStar?.getString(context).orEmpty()
    }

    ConstraintLayout(modifier = modifier) {
        val (
            starBg,
            star,
            starText,
            holidayStarIcon,
            holidayStarText
        ) = createRefs()
        // This background is constrained only horizontally, so it is centred across the layout and
        // sits at the top.
        ZebraImage(
            id = if (isSelected) Drawables.ai_oral_mission_star_bg_selected
            else Drawables.ai_oral_mission_star_bg_normal,

            modifier = Modifier
                .width(38.dp)
                .height(24.dp)
                .constrainAs(starBg) {
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                }
        ) { }

        ZebraImage(
            id = Drawables.ai_oral_mission_star_icon,
            modifier = Modifier
                .size(10.dp)
                .constrainAs(star) {
                    // The icon is linked to both top and bottom, so it stays vertically centred
                    // even when the holiday row adds height.
                    start.linkTo(parent.start, margin = 4.dp)
                    top.linkTo(parent.top, margin = 0.dp)
                    bottom.linkTo(parent.bottom, margin = 0.dp)
                }
        ) { }

        Text(
            text = text,
            modifier = Modifier
                .constrainAs(starText) {
                    top.linkTo(parent.top, margin = 0.dp)
                    bottom.linkTo(parent.bottom, margin = 0.dp)
                    start.linkTo(star.end, margin = 2.dp)
                    end.linkTo(parent.end, margin = 4.dp)
                },
            style = TextStyle(
                color = if (isSelected) Color(0xffeec866) else Color(0xffffa245),
                fontSize = 12.sp,
                fontWeight = FontWeight.W600,
                textAlign = TextAlign.Center
            ),
        )
        // The holiday row appears only when totalHolidayStar gives a non-empty string. The main
        // star text is always laid out, even if it is empty.
        if (holidayText.isNotEmpty()) {
            ZebraImage(
                id = Drawables.ai_oral_mission_star_holiday,
                modifier = Modifier
                    .size(10.dp)
                    .constrainAs(holidayStarIcon) {
                        // Both start and end are linked to the star, so this same-size icon is
                        // centred directly below it.
                        start.linkTo(star.start, margin = 0.dp)
                        top.linkTo(star.bottom, margin = 1.dp)
                        end.linkTo(star.end, margin = 0.dp)
                    }
            ) { }
            Text(
                text = holidayText,
                modifier = Modifier
                    .constrainAs(holidayStarText) {
                        top.linkTo(holidayStarIcon.top, margin = 0.dp)
                        bottom.linkTo(holidayStarIcon.bottom, margin = 0.dp)
                        start.linkTo(holidayStarIcon.end, margin = 2.dp)
                        end.linkTo(parent.end, margin = 4.dp)
                    },
                style = TextStyle(
                    color = if (isSelected) Color(0xffeec866) else Color(0xffffa245),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W600,
                    textAlign = TextAlign.Center
                ),
            )
        }

    }

}

@ComposePreviewDebug
@Composable
fun previewTag() {
    Box {
        MissionTagView(
            this,
            false,
            "第5课",
            "情景对话",
            true
        )
    }
}

@ComposePreviewDebug
@Composable
fun previewStarComplexIcon() {
    StarComplexIcon(
        backgroundStar = BackgroundStarInfo(
            totalMissionStar = MissionStar.Builder().build(),
            totalHolidayStar = null,
        ),
        isSelected = false
    )
}
