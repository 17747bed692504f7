/*
 * Builds two Compose pieces for an AI oral mission list: a full-size box that centers an upgrade
 * prompt, and a tag that joins an episode description and an episode type. The upgrade view holds
 * no state and passes button taps straight to the caller's lambda. The tag picks its separator
 * image, sizes and text color from the HD and selected flags. When either string is empty, it
 * falls back to a single plain text.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.compose.ui.ZButton
import com.vallenix.android.zebraenglish.compose.ui.ZebraImage
import com.vallenix.android.zebraenglish.compose.ui.ZebraImageLoader
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import unnamed.addVerticalSpacer
import unnamed.toSp
import unnamed.DrawableIds
import unnamed.StringResourceIds
import unnamed.ZButtonStyle

// Centered upgrade prompt: icon, upgrade button and an optional hint below it.
@Composable
fun MissionListUpgradeView(upgradeHint: String?, onClickUpgrade: () -> Unit) {
    // The box fills its parent, so aligning the column to Center puts the prompt in the middle of
    // all available space; TopStart only applies to children without their own alignment.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Image(
                painter = painterResource(DrawableIds.ai_oral_mission_list_upgrade_ic),
                contentDescription = null,
                modifier = Modifier.size(size = 140.dp)
            )
            // Gaps of 8 between icon and button and 16 between button and hint set the vertical
            // rhythm of the prompt.
            addVerticalSpacer(8, Modifier)
            val upgradeText = stringResource(id = StringResourceIds.ai_oral_mission_list_upgrade_now)
            ZButton(
                text = upgradeText,
                style = ZButtonStyle.PRIMARY,
                modifier = Modifier
                    .width(width = 164.dp)
                    .height(height = 48.dp),
                onClick = onClickUpgrade,
                cornerRadius = 24.dp
            )
            addVerticalSpacer(16, Modifier)
            // A null hint becomes an empty string, so the hint text is still composed below the
            // spacer either way.
            val displayText = upgradeHint?: ""
            val sp = toSp(dp = 16.dp)

            ZebraText(
                text = displayText,
                optionColor = Color(4280427042).copy(alpha = 0.4f),
                sizeSpExt = sp,
            )
        }
    }
}

// Shows the episode description and type, separated by an image; if either is empty,
// only their joined text is shown.
@Composable
fun MissionTagText(isHD: Boolean, epDesc: String, epTypeDesc: String, isSelected: Boolean) {

    // HD uses a 7 by 20 dp separator, and the phone layout uses 6 by 17 dp; the height also sets
    // the text line height in textContent.
    val width = (if (isHD) 7 else 6).dp
    val height = (if (isHD) 20 else 17).dp
    // HD is checked before selection, so HD and selected together give the HD selected drawable,
    // and the phone drawables are used only when isHD is false.
    val separatorResId = if (isHD && isSelected) {
        DrawableIds.ai_oral_hd_mission_tag_separator_selected
    } else if (isHD) {
        DrawableIds.ai_oral_hd_mission_tag_separator_unselected
    } else if (isSelected) {
        DrawableIds.ai_oral_phone_mission_tag_separator_selected
    } else {
        DrawableIds.ai_oral_phone_mission_tag_separator_unselected
    }
    // Single-line, ellipsized tag text; line height follows the separator height.
    val textContent = @Composable { text: String, modifier: Modifier ->
        val colorValue = if (isSelected) Color(4286803711) else Color(4280427042).copy(alpha = 0.4f)
        // Font size is 14 on HD and 12 otherwise, given as dp and converted with toSp.
        val fontSize = if (isHD) 14 else 12

        ZebraText(
            text = text,
            modifier = modifier,
            optionMaxLines = 1,
            optionColor =colorValue,
            sizeSpExt =  toSp(fontSize.dp),
            optionSizeSp = toSp(height),
            optionOverflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )

    }
    // Because one part is empty, concatenation shows only the other, for example "" + "Story"
    // gives "Story"; if both are empty, an empty text is shown.
    if (epDesc.isEmpty() || epTypeDesc.isEmpty()) {
        textContent(
            epDesc + epTypeDesc,
            Modifier
        )
        // Returning here skips the Row, so no separator image is drawn.
        return
    }
    Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start
    ) {
        textContent(epDesc, Modifier)

        // FillBounds stretches the drawable to exactly the chosen width and height.
        ZebraImage(
            resId = separatorResId,
            loaderType = ZebraImageLoader.Coil,
            modifier = Modifier.size(width, height),
            contentScale = ContentScale.FillBounds
        )

        // Unweighted children are measured first, so the description takes its width before the
        // type; with fill = false the type keeps its natural width and only shrinks and ellipsizes
        // when space runs out.
        textContent(epTypeDesc, Modifier.weight(1.0f, fill = false))
    }
}
