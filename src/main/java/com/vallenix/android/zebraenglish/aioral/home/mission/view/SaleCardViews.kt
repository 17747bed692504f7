/*
 * Wraps the system and trial sale cards in Compose layout boxes and passes their text, flags, card
 * data and three callbacks on to the matching content builders. Both read the full screen width
 * from the device configuration, not the parent's width. The system card uses it here to size its
 * compact box, while the trial card passes it on unchanged.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralSaleCard

@Composable
fun SystemSaleCardView(
    compact: Boolean,
    text: String,
    highlighted: Boolean,
    card: AiOralSaleCard,
    onClick: () -> Unit,
    onAction: () -> Unit,
    onClose: () -> Unit,
) {
    // This is the whole screen width as a float, so that 335.dp * sw / 1024 scales the compact
    // width in proportion to the device width.
    val sw = LocalConfiguration.current.screenWidthDp.toFloat()

    Box(contentAlignment = Alignment.TopStart) {
        val paddedModifier = Modifier.padding(top = 32.dp)
        // Padding comes before width and aspectRatio, so the 32dp gap sits above the ratio box. On
        // a 1024dp screen the box is 335dp wide and about 234dp tall.
        BoxWithConstraints(
            modifier = if (compact) {
                // Compact width scales with the screen width, keeping a fixed aspect ratio
                paddedModifier
                    .width(335.dp * sw / 1024)
                    .aspectRatio(1.4316239f)
            } else {
                // A non-compact card takes the full width with no fixed ratio, so its height comes
                // from the content; the 32dp top gap still applies.
                paddedModifier.fillMaxWidth()
            },
            contentAlignment = Alignment.Center,
        ) {
            // The parameter names change here: text becomes contentAlignmentText and highlighted
            // becomes textCentered, so search by both names when tracing a value.
            systemSaleCardContent(
                onClick = onClick,
                onAction = onAction,
                onClose = onClose,
                compact = compact,
                contentAlignmentText = text,
                textCentered = highlighted,
                card = card,
            )
        }
    }
}

@Composable
fun TrialSaleCardView(
    compact: Boolean,
    text: String,
    highlighted: Boolean,
    card: AiOralSaleCard,
    onClick: () -> Unit,
    onAction: () -> Unit,
    onClose: () -> Unit,
) {
    // The raw screen width is read here but not applied; sizing is left to trialSaleCardContent,
    // which receives it as sw.
    val sw = LocalConfiguration.current.screenWidthDp.toFloat()
    BoxWithConstraints {
        // Unlike the system card, no padding, width or ratio is set on this box, so any gap or
        // size comes from the content itself.
        trialSaleCardContent(
            compact = compact,
            sw = sw,
            onClick = onClick,
            onAction = onAction,
            onClose = onClose,
            text = text,
            highlighted = highlighted,
            card = card,
        )
    }
}

