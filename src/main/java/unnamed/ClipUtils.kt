package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** Clips to a rounded rectangle whose corner radius is given in dp. */
object ClipUtils {
    fun clip(modifier: Modifier, radius: Float): Modifier = modifier.clip(RoundedCornerShape(radius.dp))
}
