package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** Clips the element to a rectangle with corners of [radiusDp] dp. */
fun Modifier.roundedCorners(radiusDp: Int): Modifier = clip(RoundedCornerShape(radiusDp.dp))
