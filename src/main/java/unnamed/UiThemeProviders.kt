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

/** One look of a ZButton: its colours and backgrounds, by resource id. */
class ZButtonResStyle(
    @JvmField val textColorRes: Int,
    @JvmField val textColorDisabledRes: Int,
    @JvmField val bgDrawableRes: Int,
    @JvmField val bgDisabledDrawableRes: Int,
    @JvmField val shadowColorRes: Int,
)

/** The ZButton's main and second looks (ZButtonStyles.applyStyle). */
interface ZButtonThemeProvider {
    val mainStyle: ZButtonResStyle
    val secondStyle: ZButtonResStyle
}

/** The looks of the other common views; the views read nothing of them yet. */
interface ShadowThemeProvider

interface TitleBarThemeProvider

interface DialogThemeProvider

interface VerifyParentDialogThemeProvider
