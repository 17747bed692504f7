/*
 * Draws one row with a dimmed, single-line title that is cut off with an ellipsis, followed by a
 * "new" badge image when isNew is set. invoke takes a BoxWithConstraintsScope so that the title's
 * maximum width can be the available width minus the space the badge needs. isHD chooses between
 * two sets of sizes, and fontRatio only scales the HD font size.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.vallenix.android.zebraenglish.compose.ui.ZebraText

import unnamed.DrawableIds
import unnamed.dpToSp
import unnamed.intToSp

/**
 * Shadowing is suppressed because invoke copies isHD, isNew and title into locals with the same
 * names.
 */
@Suppress("NAME_SHADOWING")
internal class GroupTitleViewContent(val isHD: Boolean, val isNew: Boolean, val title: String?, val fontRatio: Float) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val isHD = isHD
        val isNew = isNew
        val title = title

        val imageWidth = if (isHD) 38.dp else 30.dp
        val padding = 8.dp
        // Keep room for the "new" badge and its spacing so the title can be ellipsized
        val reservedSpace = if (isNew) imageWidth + padding else 0.dp
        // For example, with maxWidth 300.dp, HD mode and isNew set, the title is capped at 300 -
        // (38 + 8) = 254.dp; without the badge the cap is the full maxWidth.
        val widthIn = scope.maxWidth - reservedSpace
        // A null title is shown as an empty string.
        val text = title ?: ""
        val color = Color(0xFF222222)
        // The HD size is dpToSp(18.dp) multiplied by fontRatio, while the non-HD size stays at 14
        // no matter what fontRatio is.
        val fontSize = if (isHD) dpToSp(18.dp) * fontRatio else intToSp(14)
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ZebraText(
                text = text,
                modifier = Modifier.alpha(0.7f).widthIn(max = widthIn),
                1,
                color = color,
                fontSize = fontSize,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            if (isNew) {
                Spacer(Modifier.width(padding))
                // A null contentDescription makes the badge decorative, so accessibility services
                // skip it.
                Image(
                    painter = painterResource(id = DrawableIds.ai_oral_mission_list_new_ic),
                    contentDescription = null,
                    modifier = Modifier.width(imageWidth).height(if (isHD) 20.dp else 16.dp),
                )
            }
        }
    }
}
