package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A horizontal gap of the given width in dp. */
@Composable
fun HorizontalSpacer(width: Number, modifier: Modifier = Modifier) {
    Spacer(modifier.width(width.toFloat().dp))
}
