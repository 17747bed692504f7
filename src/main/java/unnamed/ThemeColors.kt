package unnamed

import androidx.compose.ui.graphics.Color

/** The app's theme colors for Compose. */
object ThemeColors {
    object Palette {
        /** The brand purple. */
        val mainColor = Color(0xFF836EFF)

        /** The brand purple at the mask alpha (z_button_main_mask_alpha), for ripples and strokes. */
        val tintColor = mainColor.copy(alpha = 0.1f)
    }
}
