/*
 * Draws a rounded, clickable box with its label centred. A PRIMARY style gets an accent fill with
 * white text, and any other style gets a white fill with accent text. Both kinds keep an accent
 * border. The caller's modifier is applied first, so its size and padding sit outside the clip.
 */
package com.vallenix.android.zebraenglish.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import unnamed.ZButtonStyle
import unnamed.dpToSp

/** The app's Compose button: a rounded box with its text centred, filled (PRIMARY) or outlined. */
@Composable
fun ZButton(
    text: String,
    style: ZButtonStyle,
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 24.dp,
    onClick: () -> Unit
) {
    // One accent colour serves the fill, the border and the outlined label, so changing it here
    // changes all three.
    val accent = Color(0xFF3629CC)
    val shape = RoundedCornerShape(cornerRadius)
    val primary = style == ZButtonStyle.PRIMARY
    // Clipping before the background keeps the fill inside the rounded corners, and the click's
    // ripple is clipped to the same shape.
    Box(
        modifier
            .clip(shape)
            .background(if (primary) accent else Color.White)
            .border(1.dp, accent, shape)
            .clickable(role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The label size is given as 16.dp and passed through dpToSp.
        ZebraText(text = text, color = if (primary) Color.White else accent, fontSize = dpToSp(16.dp))
    }
}
