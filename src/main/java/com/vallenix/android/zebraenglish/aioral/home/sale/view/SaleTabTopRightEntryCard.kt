/*
 * Draws a sale-tab promo card with a full-bleed background image, a smaller image pinned near the
 * bottom-end corner, and a title and description layered on top. Every size, radius, padding and
 * font size is given for the 161 dp base width and scaled in proportion to widthInDp through
 * scaleDp and scaledFontSize. The card's modifier clips to an uneven rounded shape, drops repeated
 * taps and hooks up exposure reporting using the scrolling flag from LocalIsScrolling.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import com.vallenix.android.zebraenglish.aioral.home.sale.view.util.LocalIsScrolling
import com.vallenix.android.zebraenglish.compose.ui.ZebraImage
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import com.vallenix.android.zebraenglish.compose.util.exposure

import unnamed.R
import unnamed.toSp

/**
 * Base width for all design values; passing it as widthInDp gives a scale factor of 1.
 */
val CardWidth = 161.dp

// Scales a value designed for the base card width to the actual card width.
private fun scaleDp(actualWidth: Dp, baseWidth: Dp, baseValue: Int): Dp {
    // Divides first as Float, then multiplies: width 322 dp, base 161, value 10 gives 10 / 161 *
    // 322 = 20 dp.
    return baseValue.div(baseWidth.value).times(actualWidth.value).dp
}

@Composable
private fun scaledFontSize(actualWidth: Dp, baseWidth: Dp, baseValue: Int): TextUnit {
    // The width ratio (a Float) is wrapped as dp and multiplied by baseValue before toSp; for
    // width 322 and value 14 that is 2 * 14 = 28 dp.
    return (baseValue * (actualWidth / baseWidth).dp).toSp()
}

@Composable
fun SaleTabTopRightEntryCard(
    widthInDp: Dp = CardWidth,
    imageUrl: String?,
    littleImageUrl: String?,
    title: String,
    desc: String,
    onClick: () -> Unit = {},
    onExpose: () -> Unit = {}
) {
    val topStartRadius = scaleDp(widthInDp, CardWidth, 10)
    val topEndRadius = scaleDp(widthInDp, CardWidth, 10)
    // The bottom-end corner uses 20 while the other corners use 10, so that corner is rounder at
    // every width.
    val bottomEndRadius = scaleDp(widthInDp, CardWidth, 20)
    val bottomStartRadius = scaleDp(widthInDp, CardWidth, 10)
    val horizontalPadding = scaleDp(widthInDp, CardWidth, 12)
    val sideLittleSize = scaleDp(widthInDp, CardWidth, 74)
    val littleCardPaddingEnd = scaleDp(widthInDp, CardWidth, 4)
    val shape = RoundedCornerShape(
        topStartRadius,
        topEndRadius,
        bottomEndRadius,
        bottomStartRadius
    )
    // Base size is 161 by 90, so the card's height stays at 90/161 of its width at any scale.
    val modifier = Modifier.size(scaleDp(widthInDp, CardWidth, 161), scaleDp(widthInDp, CardWidth, 90))
        .clip(shape)
        .composed {
            // Inside composed, this source and the last click time are remembered per card and
            // survive recomposition.
            val interactionSource = remember { MutableInteractionSource() }
            // Starting at 0 lets the first click always pass the 500 ms check.
            var lastClickTime by remember { mutableStateOf(0L) }
            // With indication null, taps show no visual feedback.
            clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                role = null
            ) {
                // Ignore clicks that come within 500 ms of the last handled one.
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime >= 500L) {
                    onClick()
                    // Updated only when a click is handled: clicks at 1000, 1300 and 1600 ms run,
                    // skip (300 < 500) and run (600 >= 500).
                    lastClickTime = currentTimeMillis
                }
            }
        }
        .exposure(true, LocalIsScrolling.current, { onExpose() })
    Box (
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // A null imageUrl falls back to the placeholder drawable; FillBounds stretches the image
        // to the box without keeping its aspect ratio.
        ZebraImage(
            data = imageUrl ?: R.drawable.sale_tab_top_right_entry_placeholder,
            contentScale = ContentScale.FillBounds
        )
        // Insets the small image by the scaled 4 dp from the bottom and end edges.
        Box(
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = littleCardPaddingEnd, bottom = littleCardPaddingEnd)
                .align(Alignment.BottomEnd),
            contentAlignment = Alignment.TopStart
        ) {
            // littleImageUrl is passed as is, with no placeholder fallback.
            ZebraImage(
                data = littleImageUrl,
                modifier = Modifier.size(sideLittleSize),
                contentScale = ContentScale.FillBounds
            )
        }

        // Declared last in the Box, so the text is drawn over both images.
        Column(
            modifier = Modifier.fillMaxSize().padding(
                start = horizontalPadding,
                top = scaleDp(widthInDp, CardWidth, 14),
                end = horizontalPadding,
                bottom = horizontalPadding
            ), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is cut to one line; the description below has no line limit.
            ZebraText(
                text = title,
                maxLines = 1,
                fontSize = scaledFontSize(widthInDp, CardWidth, 14),
                color = Color.Black
            )
            Spacer(modifier = Modifier.height(scaleDp(widthInDp, CardWidth, 6)))
            ZebraText(
                text = desc,
                fontSize = scaledFontSize(widthInDp, CardWidth, 11),
                color = Color(0x88222222)
            )
        }
    }
}
