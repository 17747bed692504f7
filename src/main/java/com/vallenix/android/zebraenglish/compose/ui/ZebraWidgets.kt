/*
 * Maps the many parameter spellings that callers use onto one Compose Text or Image call.
 * ZebraText takes, for each attribute, the first of its aliases that holds a value; the centred
 * overload and the lowercase zebraText forward to it. ZebraImage draws a drawable id directly,
 * shows a fallback drawable when there is no source, and otherwise hands the source to Coil's
 * AsyncImage. The click modifiers drop the ripple.
 */
package com.vallenix.android.zebraenglish.compose.ui

import android.graphics.Typeface
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.semantics.Role
import coil.compose.AsyncImage
import com.vallenix.android.zebraenglish.aioral.home.mission.view.noRippleAndDebouncedClickable as debouncedNoRipple

/** Which library loads a remote image; the app loads every remote image through Coil. */
enum class ZebraImageLoader { Coil }

/** fontType/fontWeight: 0 regular, 1 medium, 2 and up bold. */
private fun weightOf(type: Int): FontWeight = when {
    // Negative values also count as regular, and every value above 1 is bold, so 5 gives
    // FontWeight.Bold.
    type <= 0 -> FontWeight.Normal
    type == 1 -> FontWeight.Medium
    else -> FontWeight.Bold
}

/** The app's text: one text style for the many ways its callers name color, size and lines. */
@Composable
fun ZebraText(
    text: String,
    modifier: Modifier = Modifier,
    fontType: Int = 0,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textColor: Color = Color.Unspecified,
    textOverflow: TextOverflow? = null,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    fontWeight: Int = fontType,
    typeface: Typeface? = null,
    optionColor: Color = Color.Unspecified,
    sizeSpExt: TextUnit = TextUnit.Unspecified,
    optionMaxLines: Int? = null,
    optionSizeSp: TextUnit = TextUnit.Unspecified,
    optionOverflow: TextOverflow? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // Explicit arguments override the same fields in style. Precedence works as follows. color
    // beats textColor, which beats optionColor, so an unspecified color with textColor red draws
    // red. fontSize beats sizeSpExt. lineHeight falls back to optionSizeSp. textOverflow and then
    // optionOverflow win over overflow. optionMaxLines wins over maxLines. fontWeight defaults to
    // fontType, so passing fontWeight overrides fontType. Without a typeface, fontFamily stays
    // null.
    Text(
        text = text,
        modifier = modifier,
        color = if (color != Color.Unspecified) color else if (textColor != Color.Unspecified) textColor else optionColor,
        fontSize = if (fontSize != TextUnit.Unspecified) fontSize else sizeSpExt,
        fontWeight = weightOf(fontWeight),
        fontFamily = typeface?.let { FontFamily(it) },
        textAlign = textAlign,
        lineHeight = if (lineHeight != TextUnit.Unspecified) lineHeight else optionSizeSp,
        overflow = textOverflow ?: optionOverflow ?: overflow,
        softWrap = softWrap,
        maxLines = optionMaxLines ?: maxLines,
        onTextLayout = onTextLayout,
        style = style,
    )
}

/** Text whose third argument says whether it is centred (a title or a button label). */
@Composable
fun ZebraText(
    text: String,
    modifier: Modifier = Modifier,
    textAlignMiddle: Boolean,
    textColor: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
) = ZebraText(
    text, modifier, color = textColor, fontSize = fontSize, maxLines = maxLines, lineHeight = lineHeight,
    textAlign = textAlign ?: if (textAlignMiddle) TextAlign.Center else null, overflow = overflow,
)

/**
 * Lowercase alias that passes its eight arguments by position. Their order matches the first
 * ZebraText overload's leading parameters, and an Int third argument selects that overload over
 * the centred one.
 */
@Composable
fun zebraText(
    text: String,
    modifier: Modifier = Modifier,
    fontType: Int = 0,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
) = ZebraText(text, modifier, fontType, color, fontSize, maxLines, textAlign, overflow)

/**
 * The app's image: the source is a drawable id or a URL (or a value that is either), under the
 * many names the callers give it. A URL loads through Coil, with the placeholder while loading and
 * the error drawable when it fails.
 */
@Composable
fun ZebraImage(
    url: Any? = null,
    loader: ZebraImageLoader = ZebraImageLoader.Coil,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    id: Int? = null,
    resId: Int? = null,
    res: Any? = null,
    image: Any? = null,
    img: Int? = null,
    model: Any? = null,
    data: Any? = null,
    imageUrl: String? = null,
    placeholder: Int? = null,
    placeHolder: Int? = null,
    error: Int? = null,
    errorResId: Int? = null,
    defaultId: Int? = null,
    loaderType: ZebraImageLoader = loader,
    imageLoader: ZebraImageLoader = loader,
) {
    // The first non-null alias wins, so a url given alongside a resId hides the resId. Because url
    // is typed Any, an Int passed as url is still drawn as a drawable.
    val source = url ?: id ?: resId ?: res ?: image ?: img ?: model ?: data ?: imageUrl
    // A drawable id is painted directly; placeholder and error drawables play no part for it.
    if (source is Int) {
        Image(painterResource(source), null, modifier, contentScale = contentScale)
        return
    }
    // The fallback prefers the error spellings, then defaultId, then the placeholders.
    val fallback = error ?: errorResId ?: defaultId ?: placeholder ?: placeHolder
    // A null or empty-string source never reaches Coil. The fallback drawable is drawn if one is
    // given; otherwise nothing is drawn.
    if (source == null || (source is String && source.isEmpty())) {
        if (fallback != null) Image(painterResource(fallback), null, modifier, contentScale = contentScale)
        return
    }
    // The loading placeholder checks the placeholders before defaultId, the reverse of the
    // fallback's order.
    val waiting = placeholder ?: placeHolder ?: defaultId
    AsyncImage(
        model = source,
        contentDescription = null,
        modifier = modifier,
        placeholder = waiting?.let { painterResource(it) },
        error = fallback?.let { painterResource(it) },
        contentScale = contentScale,
    )
}

/** Clickable with no ripple. */
fun Modifier.noRippleClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    // Remembering the interaction source inside composed gives each element its own source across
    // recompositions, and the null indication removes the ripple.
    clickable(remember { MutableInteractionSource() }, null, enabled = enabled, onClick = onClick)
}

/** The home's debounced no-ripple click, under the name that the shared widgets' callers use. */
fun Modifier.noRippleAndDebouncedClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    debounceTime: Long = 500L,
    onClick: () -> Unit,
): Modifier = debouncedNoRipple(enabled, onClickLabel, role, debounceTime, onClick)
