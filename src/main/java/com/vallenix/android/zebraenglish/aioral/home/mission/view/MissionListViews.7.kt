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
                paddedModifier.fillMaxWidth()
            },
            contentAlignment = Alignment.Center,
        ) {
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
    val sw = LocalConfiguration.current.screenWidthDp.toFloat()
    BoxWithConstraints {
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

// Parses a "#RRGGBBAA" string; returns null for anything else
@Composable
fun rememberMissionCardBorderColor(hexColor: String?): Color? {
    // Keyed on hexColor, so parsing reruns only when the string changes.
    return remember(hexColor) {
        hexColor?.let {
            // matches() needs the whole string to fit, so a six-digit colour or trailing text
            // yields null.
            if (Regex("#[0-9a-fA-F]{8}").matches(it)) {
                val red = it.substring(1, 3)
                val green = it.substring(3, 5)
                val blue = it.substring(5, 7)
                val alpha = it.substring(7, 9)
                // Arguments are red, green, blue, alpha, each 0..255, so "#FF000080" gives
                // opaque-red channels with alpha 128, about half transparent. Alpha is read last
                // here, unlike Android ARGB ints.
                Color(red.toInt(16), green.toInt(16), blue.toInt(16), alpha.toInt(16))
            } else {
                null
            }
        }
    }
}
