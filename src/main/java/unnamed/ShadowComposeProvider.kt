package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The shadow of a theme's Compose surfaces: its elevation in dp and its color.
 */
interface ShadowComposeProvider {
    val shadowElevation: Float
    val color: Color
}
