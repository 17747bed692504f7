package unnamed

import androidx.annotation.DrawableRes

/** An image of a theme, by drawable id. */
class ImageStyle(@DrawableRes val resId: Int)

/** The full-screen empty view's look: its image and whether it takes the large-screen layout. */
interface EmptyFullScreenViewThemeProvider {
    val isLargeScreen: Boolean
    val imageStyle: ImageStyle
}

/** The loading view's look: the image it shows when there is nothing to load. */
interface LoadingViewThemeProvider : SourceProvider

/** The looks of the other common views; the views read nothing of them yet. */
interface ZButtonThemeProvider

interface ShadowThemeProvider

interface TitleBarThemeProvider

interface DialogThemeProvider

interface VerifyParentDialogThemeProvider
