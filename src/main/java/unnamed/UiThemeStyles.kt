/*
 * Supplies the app's resources for the UI library's theme interfaces: the empty view's image and
 * large-screen check, the loading view's empty image, and the ZButton colours and backgrounds. The
 * remaining four styles carry nothing.
 */
package unnamed

import com.vallenix.android.zebraenglish.R
import com.zebra.android.common.util.DeviceUtils

/** The app's looks for the UI library's common views (ZebraUiTheme). */
class EmptyFullScreenViewStyle : EmptyFullScreenViewThemeProvider {
    /**
     * A getter, so the device check runs on each read rather than once.
     */
    override val isLargeScreen: Boolean get() = DeviceUtils.isLargeScreen()
    override val imageStyle = ImageStyle(R.drawable.empty_view_default_image_full)
}

class LoadingViewStyle : LoadingViewThemeProvider {
    private val source = object : Source {
        override val emptyImage = R.drawable.common_empty_ic
    }

    override fun getSource(): Source = source
}

class ZButtonViewStyle : ZButtonThemeProvider {
    /**
     * The main style keeps the same text colour when disabled; the second style switches to grey
     * text.
     */
    override val mainStyle = ZButtonResStyle(
        R.color.z_button_main_text, R.color.z_button_main_text, R.drawable.z_button_main_bg_normal,
        R.drawable.z_button_main_bg_disabled, R.color.z_button_main_shadow,
    )
    override val secondStyle = ZButtonResStyle(
        R.color.z_button_blue, R.color.z_button_gray, R.drawable.z_button_second_bg_normal,
        R.drawable.z_button_second_bg_disabled, R.color.z_button_bg_8,
    )
}

class ShadowViewStyle : ShadowThemeProvider

class TitleBarStyle : TitleBarThemeProvider

class DialogStyle : DialogThemeProvider

class VerifyParentDialogStyle : VerifyParentDialogThemeProvider
