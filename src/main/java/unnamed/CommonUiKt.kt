package unnamed

import android.content.res.Resources
import android.os.Build

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vallenix.android.zebraenglish.compose.ui.theme.ComposeThemeManager

fun Modifier.commonShadow(
    shape: Shape,
    color: Color = ComposeThemeManager.current().shadowComposeTheme.color,
): Modifier {
    // Spot and ambient shadow colors need API 28 (P). Older versions get the modifier unchanged,
    // with no shadow.
    val theme = ComposeThemeManager.current().shadowComposeTheme
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        shadow(
            elevation = theme.shadowElevation.dp,
            shape = shape,
            spotColor = color,
            ambientColor = color,
        )
    } else {
        this
    }
}

/**
 * dp to sp
 * @receiver Float
 * @return TextUnit
 */
@Composable
fun Float.toSp() = (this / LocalDensity.current.fontScale).sp

/** dp to sp: the same size whatever the user's font scale. */
@Composable
fun Dp.toSp(): TextUnit = value.toSp()

@Composable
fun Dp.dpToSp(): TextUnit = value.toSp()

@Composable
@JvmName("dpToSpOf")
fun dpToSp(dp: Dp): TextUnit = dp.value.toSp()

@Composable
@JvmName("toSpOf")
fun toSp(dp: Dp): TextUnit = dp.value.toSp()

@Composable
fun Dp.toFontSize(): TextUnit = value.toSp()

@Composable
fun Float.dpToFontSize(): TextUnit = toSp()

@Composable
fun intToSp(dp: Int): TextUnit = dp.toFloat().toSp()

/** The same as toSp, named for app-wide font sizes. */
val Dp.app: TextUnit
    @Composable get() = value.toSp()

/** Pixels to dp on the current screen. */
@Composable
@JvmName("pxToDpOf")
fun pxToDp(px: Number): Dp = with(LocalDensity.current) { px.toFloat().toDp() }

@Composable
fun Number.pxToDp(): Dp = pxToDp(this)

/** A vertical gap of the given height in dp. */
@Composable
fun addVerticalSpacer(height: Number, modifier: Modifier = Modifier) {
    Spacer(modifier.height(height.toFloat().dp))
}

/** Width in px for a design width in dp on a 375 dp wide design (vw units). */
val Int.vw: Int
    get() = toFloat().vwFloat.toInt()

val Float.vwFloat: Float
    get() = this * Resources.getSystem().displayMetrics.widthPixels / 375f
