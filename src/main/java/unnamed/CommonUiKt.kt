package unnamed

import android.os.Build

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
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
            elevation = theme.elevation.dp,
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
