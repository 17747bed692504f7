package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** Clips the content to a rectangle with corners of [radius] dp. */
fun Modifier.roundedClip(radius: Float): Modifier = clip(RoundedCornerShape(radius.dp))
