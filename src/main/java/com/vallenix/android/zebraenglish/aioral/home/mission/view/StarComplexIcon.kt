/*
 * Draws a mission star badge: a background image, a star icon with the mission count beside it,
 * and, when a holiday count exists, a holiday icon and count under the star. Both counts are
 * turned into strings once per backgroundStar, then placed in a ConstraintLayout. isSelected
 * switches the background image and the colour of both counts together. Two debug previews render
 * a mission tag and the star icon with no holiday count.
 */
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

/**
 * The size of the badge comes from the modifier and the linked children, because no size is set on
 * the layout here.
 */
@Composable
fun StarComplexIcon(
    modifier: Modifier = Modifier,
    backgroundStar: BackgroundStarInfo,
    isSelected: Boolean,
) {
    // The context is read in composition so that getString can turn each star value into text
    // inside the remember blocks below.
    val context = LocalContext.current
    // This is recomputed only when backgroundStar changes, not when context changes. A null star
    // becomes "".
    val text: String = remember(backgroundStar) {
        backgroundStar.totalMissionStar?.getString(context).orEmpty()
    }
    // This follows the same rule as the main text. An empty result here is what removes the whole
    // holiday row further down.
    val holidayText: String = remember(backgroundStar) {
        backgroundStar.totalHolidayStar?.getString(context).orEmpty()
    }

    ConstraintLayout(modifier = modifier) {
        // All five refs are created on every pass, even when the holiday row is skipped; refs that
        // no child uses place nothing.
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
                    // Like the star icon, the text is linked to both the top and the bottom, so
                    // the two share one centre line. Horizontally, it fills the space from 2dp
                    // after the star to 4dp before the parent's end, and it is centred there by
                    // textAlign.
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
                        // The 1dp margin is the only vertical gap between the two icons. Because
                        // the star is centred in the layout, the holiday icon sits below that
                        // centre line.
                        top.linkTo(star.bottom, margin = 1.dp)
                        end.linkTo(star.end, margin = 0.dp)
                    }
            ) { }
            Text(
                text = holidayText,
                modifier = Modifier
                    .constrainAs(holidayStarText) {
                        // The holiday count follows the holiday icon's top and bottom, so it lines
                        // up with that icon and not with the main count. Its style repeats the
                        // main text's style, so a change to one style needs the same change in the
                        // other.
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

/**
 * This is a preview only. The BoxScope is passed as the first argument, followed by false, two
 * sample labels and true; what they control lies in MissionTagView.
 */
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
    // A default-built MissionStar and a null holiday star mean that only the single row is shown.
    // The main text is whatever getString gives for that default star.
    StarComplexIcon(
        backgroundStar = BackgroundStarInfo(
            totalMissionStar = MissionStar.Builder().build(),
            totalHolidayStar = null,
        ),
        isSelected = false
    )
}
