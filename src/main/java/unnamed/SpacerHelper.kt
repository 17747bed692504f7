package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Horizontal gaps of a given width in dp, as the list views call them in a Row. */
object SpacerHelper {
    @Composable
    fun spacer(width: Float, modifier: Modifier) = Spacer(modifier.width(width.dp))

    @Composable
    fun horizontalSpacer(width: Int, modifier: Modifier) = Spacer(modifier.width(width.dp))
}
