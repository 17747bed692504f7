/*
 * Supplies reusable Compose pieces for the home screens: full-screen empty, failure and loading
 * states, branding, two title bars, and modifiers that adjust layout or backgrounds. Views that
 * check DeviceUtils.isHD() remember the result and, when it is true, multiply sizes by the
 * available width divided by 1024, so one layout stretches with the screen. The sticky title bar's
 * height comes from the lazily computed stickyTitleBarHeightPx. Its opacity comes from a
 * caller-supplied provider, so the caller can fade the bar as content scrolls.
 */
package com.vallenix.android.zebraenglish.aioral.home.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.vallenix.android.zebraenglish.compose.ui.LottieLoadingView
import com.vallenix.android.zebraenglish.compose.ui.ZButton
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import com.zebra.android.common.util.DeviceUtils
import kotlin.math.roundToInt
import unnamed.AppContext
import unnamed.Colors
import unnamed.Dimens
import unnamed.Drawables
import unnamed.NetworkTools
import unnamed.StatusBarUtils
import unnamed.Strings
import unnamed.ZButtonStyle
import unnamed.dpToSp

/**
 * Computed once on first read of value and then fixed for the process: status bar height plus the
 * navibar_height dimension, both in pixels, giving a Float. StickyTitleView converts it back to dp
 * through the current density.
 */
val stickyTitleBarHeightPx = lazy {
    val systemBarTop = StatusBarUtils.getStatusBarHeight(AppContext.get())
    val navibarHeight = AppContext.get().resources.getDimension(Dimens.navibar_height)
    systemBarTop + navibarHeight
}

@Composable
fun CommonEmptyView(){
    val isHD = remember { DeviceUtils.isHD() }
    // Top offset as a fraction of the available height, so the block sits at the same relative
    // position on any screen; for example, a non-HD height of 800dp gives about 187dp of top
    // padding.
    val marginTopRatio = remember { if (isHD) 0.26041666f else 0.23399015f }
    BoxWithConstraints(Modifier.fillMaxSize(), Alignment.TopCenter) {
        // Modifier.scale only changes how the column is drawn, scaling around its centre, and
        // leaves its measured size alone. On HD a 1280dp wide box gives 1.25 and a 768dp one gives
        // 0.75.
        Column(
            Modifier.padding(top = maxHeight * marginTopRatio)
                .scale(if (isHD) maxWidth.value / 1024f else 1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val emptyImage = Drawables.common_empty_ic
            Image(
                painter = painterResource(id = emptyImage),
                contentDescription = null,
                modifier = Modifier.size(120.dp)
            )
            Spacer(modifier = Modifier.height(20.dp))
            ZebraText(
                text = stringResource(id = Strings.common_empty_hint),
                modifier = Modifier.alpha(0.4f),
                color = Color(0xFF222222),
                fontSize = dpToSp(14.dp)
            )
        }
    }
}

@Composable
fun CommonFailedView(onClick: () -> Unit){
    // Read on every composition, not remembered, so a retry that recomposes this view can switch
    // between the request-error and no-network images and hints.
    val hasNetwork = NetworkTools.isNetworkAvailable()
    val isHD = remember { DeviceUtils.isHD() }
    val marginTopRatio = remember { if (isHD) 0.26041666f else 0.23399015f }
    BoxWithConstraints(
        Modifier.fillMaxSize(),
        Alignment.TopCenter,
    ) {
        Column(
            Modifier.padding(top = maxHeight * marginTopRatio)
                .scale(if (isHD) maxWidth.value / 1024f else 1f),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            var failed = if (hasNetwork) {
                 Drawables.common_request_error_ic
            } else {
                 Drawables.common_no_network_ic
            }
            Image(
                painter = painterResource(id = failed),
                contentDescription = null,
                modifier = Modifier.size(160.dp)
            )
            var failedHint = stringResource(
                id = if (hasNetwork) {
                    Strings.common_failed_request_error
                } else {
                    Strings.common_failed_no_Network
                }
            )
            // Reused as the spacer height below the hint, so text size and gap stay equal if this
            // value changes.
            var fontSize = 16.dp
            ZebraText(
                text = failedHint,
                color = Color(0xFF222222).copy(alpha = 0.4f),
                fontSize = dpToSp(fontSize)
            )
            Spacer(modifier = Modifier.height(fontSize))
            // Tapping only runs the caller's onClick; any reload and the switch away from this
            // view are left to the caller.
            ZButton(
                text = stringResource(id = Strings.common_retry),
                style = ZButtonStyle.PRIMARY,
                modifier = Modifier.width(164.dp).height(48.dp),
                cornerRadius = 24.dp,
                onClick = onClick
            )
        }
    }
}

@Composable
fun CommonSloganView() {
    val isHD = remember { DeviceUtils.isHD() }
    BoxWithConstraints(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 32.dp),
        contentAlignment = Alignment.Center
    ) {
        val slogan = painterResource(id = Drawables.home_app_slogan)
        Image(
            painter = slogan,
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier
                .width(228.dp * if (isHD) maxWidth.value / 1024f else 1f)
        )
    }
}

@Composable
fun LoadingView(){
    Box(Modifier.fillMaxSize(), Alignment.Center){
        LottieLoadingView()
    }
}

@Composable
fun StickyTitleView(title: String, alphaProvider: () -> Float){
    // Lets callers with no decoration pass just two arguments; it forwards null so no extra
    // content is drawn.
    StickyTitleView(title, alphaProvider, null)
}

@Composable
fun StickyTitleView(
    title: String,
    alphaProvider: () -> Float,
    decoration: (@Composable BoxScope.() -> Unit)? = null
) {
    val titleBarHeightDp = with(LocalDensity.current) { stickyTitleBarHeightPx.value.toDp() }
    // The provider is read inside derivedStateOf, so any state it reads is tracked and this view
    // recomposes only when the resulting alpha value actually changes, not on every change of its
    // inputs.
    val titleBarAlpha by remember { derivedStateOf { alphaProvider() } }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(titleBarHeightDp)
            .alpha(titleBarAlpha)
            .background(colorResource(id = Colors.global_gray_bg)),
        contentAlignment = Alignment.TopStart,
    ) {
        ZebraText(
            text = title,
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 9.dp),
            maxLines = 1,
            color = Color.Black,
            fontSize = dpToSp(18.dp),
            textAlign = TextAlign.Center
        )
        // Drawn after the title inside the same Box, so decoration content appears on top of the
        // title and can use BoxScope alignment.
        decoration?.invoke(this)
    }
}

@Composable
fun SubpageTitleBar(title: String, onClickBack:()->Unit){
    val isHD = remember { DeviceUtils.isHD() }
    Box(Modifier
        .fillMaxWidth()
        .height(44.dp),
        Alignment.TopStart){
        Row(
            Modifier.align(alignment = Alignment.CenterStart),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Left inset before the back arrow, smaller on HD devices.
            val shouldWidth = if(isHD){
                16.dp
            }else{
                20.dp
            }
            Spacer(modifier = Modifier.width(shouldWidth))
            Image(
                painter = painterResource(id = Drawables.ic_all_left_line),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .composed {
                        val interactionSource = remember { MutableInteractionSource() }
                        var lastClickTime by remember { mutableStateOf(0L) }
                        // indication is null, so tapping the arrow shows no ripple or pressed
                        // effect.
                        clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            enabled = true,
                            onClickLabel = null,
                            role = null
                        ) {
                            // Clicks within 500 ms of the last handled click are ignored.
                            val currentTimeMillis = System.currentTimeMillis()
                            // Worked case: with lastClickTime at 0, the first click always passes.
                            // A second click 300 ms later fails the check and does not update the
                            // timestamp, so the next accepted click must come at least 500 ms
                            // after the first.
                            if (currentTimeMillis - lastClickTime >= 500L) {
                                onClickBack.invoke()
                                lastClickTime = currentTimeMillis
                            }
                        }
                    }
            )
        }
        // Aligned to the Box centre, independent of the Row, so the title stays centred whatever
        // the arrow's width; a long title can overlap the arrow.
        ZebraText(
            text = title,
            modifier = Modifier.align(alignment = Alignment.Center),
            maxLines = 1,
            color = Color(0xFF222222),
            fontSize = dpToSp(18.dp),
        )
    }
}

// Widens the content by extraPadding on both sides, beyond the parent's max width.
fun Modifier.Companion.fillParentMaxWidth(extraPadding: Dp): Modifier = then(
    Modifier.layout { measurable, constraints ->
        val extraPaddingPx = extraPadding.roundToPx()
        // Example: maxWidth 1000px and extraPadding 16dp at density 2 gives 32px, so the child is
        // forced to exactly 1064px wide.
        val resetWidth = constraints.maxWidth + 2 * extraPaddingPx
        val placeable = measurable.measure(
            constraints.copy(minWidth = resetWidth, maxWidth = resetWidth)
        )
        // Reports only the parent's width to the parent, so siblings lay out as if nothing were
        // widened, and shifting left by the padding centres the overflow evenly on both sides.
        layout(constraints.maxWidth, placeable.height) {
            placeable.place(-extraPaddingPx, 0)
        }
    }
)

// Measures the content at 1/scale of the constraints and draws it scaled from the top-left corner.
fun Modifier.Companion.layoutScale(scale: Float): Modifier {
    // Zero or negative scale would divide by zero or flip the constraints, so it fails fast with
    // IllegalArgumentException.
    require(scale > 0) { "scale must be positive, got $scale" }
    // A scale of 1 adds no layout node and returns the empty companion Modifier unchanged.
    if (scale == 1f) return this
    return this.then(
        Modifier.layout { measurable, constraints ->
            val scaledMinWidth = (constraints.minWidth / scale).roundToInt()
            // Infinity must pass through as is, since dividing the sentinel value and rounding
            // would produce a large finite bound instead of an unbounded one.
            val scaledMaxWidth = if (constraints.maxWidth == Constraints.Infinity) Constraints.Infinity
            else (constraints.maxWidth / scale).roundToInt()
            val scaledMinHeight = (constraints.minHeight / scale).roundToInt()
            val scaledMaxHeight = if (constraints.maxHeight == Constraints.Infinity) Constraints.Infinity
            else (constraints.maxHeight / scale).roundToInt()

            val placeable = measurable.measure(
                Constraints(
                    minWidth = scaledMinWidth,
                    maxWidth = scaledMaxWidth,
                    minHeight = scaledMinHeight,
                    maxHeight = scaledMaxHeight
                )
            )
            // Example: scale 0.5 and maxWidth 400px measures the child with up to 800px; if it
            // takes 800px, this node reports 400px, matching the drawn size.
            val finalWidth = (placeable.width * scale).roundToInt()
            val finalHeight = (placeable.height * scale).roundToInt()
            layout(finalWidth, finalHeight) {
                placeable.placeWithLayer(0, 0) {
                    scaleX = scale
                    scaleY = scale
                    // Scaling from the top-left keeps the drawn content inside the reported bounds
                    // at position (0,0); a centre origin would shift it away from the space it
                    // reserved.
                    transformOrigin = TransformOrigin(0f, 0f)
                }
            }
        }
    )
}

fun Modifier.gradientBackground() =
    background(
        brush = Brush.linearGradient(
            colors = listOf(
                Color(0xFF836EFF),
                Color(0xFFA275FC)
            )
        )
    )

fun Modifier.ninePatchBackground(@DrawableRes resId: Int) =
    composed {
        // If the resource cannot be loaded, the lambda returns its own receiver, so no background
        // is added and the rest of the modifier chain is unaffected.
        val drawable = ContextCompat.getDrawable(LocalContext.current, resId) ?: return@composed this
        drawBehind {
            // Bounds are reset on every draw to the current size, so a nine-patch stretches to fit
            // whenever the element resizes; fractional pixels are truncated.
            drawable.setBounds(0, 0, size.width.toInt(), size.height.toInt())
            drawable.draw(drawContext.canvas.nativeCanvas)
        }
    }
