/*
 * Draws a course sale card at a fixed 335 by 190 design ratio: a cover image fills the card, and a
 * translucent white panel along the bottom holds the title, sale state, price, optional sub-price,
 * discount badge and countdown or limited-count text. Every inner size and font size goes through
 * scaledDp and fontSize with one scale factor, so the whole layout keeps its proportions. That
 * factor is the requested width divided by the design width on HD devices, and 1 everywhere else.
 * Taps go through a ripple-free click handler with a 500 ms debounce. Exposure reporting is
 * attached to the outer box together with the scrolling state from LocalIsScrolling.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.vallenix.android.zebraenglish.aioral.home.sale.view.util.LocalIsScrolling
import com.vallenix.android.zebraenglish.compose.ui.ZebraImage
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import com.vallenix.android.zebraenglish.compose.ui.noRippleAndDebouncedClickable
import com.vallenix.android.zebraenglish.compose.util.exposure
import com.zebra.android.common.util.DeviceUtils
import unnamed.DrawableIds
import unnamed.LimitTimeTextElement
import unnamed.toSp

/**
 * Design-time card size; the rendered height is always derived from these two by ratio, whatever
 * isHD is.
 */
private val cardWidth = 335.dp
private val cardHeight = 190.dp

/**
 * Multiplies a design value by the scale factor, e.g. scale 1.2 and value 10 gives 12.dp; negative
 * values give negative offsets, as the price shift uses.
 */
fun scaledDp(scaledValue: Float, value: Int): Dp {
    return (value * scaledValue).dp
}

/**
 * Goes through scaledDp and then toSp, so text grows by the same factor as the layout; being
 * composable, it can only be called during composition.
 */
@Composable
fun fontSize(scale: Float, size: Int): TextUnit {
    return scaledDp(scale, size).toSp()
}

/**
 * A null or empty imageUrl, limitCountText or subContent, and an empty discountText, each hide or
 * replace their part of the card; widthInDp sets the rendered width.
 */
@Composable
fun SystemCourseSaleCard(
    widthInDp: Dp = cardWidth,
    isHD: Boolean = DeviceUtils.isHD(),
    imageUrl: String?,
    saleStateDesc: String,
    saleStateSoldOut: Boolean = false,
    title: String,
    limitTimeTextElements: List<LimitTimeTextElement> = listOf(),
    limitCountText: String?,
    price: String,
    subContent: String? = null,
    discountText: String,
    onClick: () -> Unit = {},
    onExpose: () -> Unit = {},
    ) {

    // On HD devices all inner sizes scale with the card width relative to the design width
    val scale = if (isHD) widthInDp / cardWidth else 1f
    // Keyed on saleStateSoldOut; this colour is used only for the sale state text, which is drawn
    // at 40% alpha when sold out.
    val backgroundColor = remember(saleStateSoldOut) {
        if (saleStateSoldOut) Color(0xFF222222).copy(alpha = 0.4f) else Color(0xFF222222)
    }
    // Height follows width even when scale is 1, e.g. width 402 gives 402/335 × 190 = 228 dp; on
    // non-HD devices the card grows but its inner content does not.
    val height = widthInDp / cardWidth * cardHeight
    // A price containing the full-width yuan sign is shifted slightly to the left
    val priceOffset = remember(price, scale) {
        // Recomputed when the price text or the scale changes.
        if (price.contains('￥')) scaledDp(scale, -2) else scaledDp(scale, 0)
    }

    // Clip comes before the clickable modifier, so the tap area matches the rounded card.
    val modifier = Modifier
        .size(widthInDp, height)
        .clip(RoundedCornerShape(scaledDp(scale, 10)))
        .noRippleAndDebouncedClickable(enabled = true, onClickLabel = null, role = null, debounceTime = 500L, onClick = onClick)

    // Read on each composition and passed to exposure with shouldReport true; onExpose is wrapped
    // in a lambda for that call.
    val isScrolling = LocalIsScrolling.current

    Box(modifier = modifier.exposure(shouldReport = true, isScrolling = isScrolling, onExposure = { onExpose() })) {
        // A null or empty URL falls back to the placeholder drawable; ContentScale.Fit keeps the
        // whole image visible, which can leave empty bands inside the card.
        ZebraImage(
            model = if (imageUrl.isNullOrEmpty()) DrawableIds.system_course_sale_card_placeholder else imageUrl,
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(scaledDp(scale, 6))),
            contentScale = ContentScale.Fit
        )

        // Bottom panel, 74 design dp tall and inset 4 on the sides and bottom; the background and
        // the clip use the same corner radius, so the lightning image below is cut to the panel's
        // corners.
        Box(modifier = Modifier
            .align(Alignment.BottomCenter)
            .height(scaledDp(scale, 74))
            .fillMaxWidth()
            .padding(start = scaledDp(scale, 4), end = scaledDp(scale, 4), bottom = scaledDp(scale, 4))
            .background(Color.White.copy(alpha = 0.8f), shape = RoundedCornerShape(scaledDp(scale, 6)))
            .clip(RoundedCornerShape(scaledDp(scale, 6)))
        ) {
            // Drawn first, so it sits under the text; pinned to the right end at 116 design dp
            // wide.
            ZebraImage(
                model = DrawableIds.system_course_sale_card_bottom_bg_lightning,
                modifier = Modifier
                    .width(scaledDp(scale, 116))
                    .fillMaxHeight()
                    .align(Alignment.CenterEnd))

            // The first row is aligned to the top and the price row to the bottom, so any spare
            // panel height falls between them.
            Box(modifier = Modifier
                .fillMaxSize()
                .padding(start = scaledDp(scale, 12), top = scaledDp(scale, 15), end = scaledDp(scale, 12), bottom = scaledDp(scale, 8))
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Capped at 200 design dp and cut to one line, so the weighted spacer can push
                    // the sale state to the right edge.
                    ZebraText(text = title, fontType = 1, color = Color(0xFF222222), fontSize = fontSize(scale, 16), maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.widthIn(0f.dp, scaledDp(scale, 200)))
                    Spacer(modifier = Modifier.weight(1f))
                    // Has no overflow setting, unlike the title; it uses the sold-out-dependent
                    // colour.
                    ZebraText(text = saleStateDesc, fontType = 1, color = backgroundColor, fontSize = fontSize(scale, 14), maxLines = 1)
                }

                // Fixed at 18 design dp, the same height as the discount badge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(scaledDp(scale, 18))
                        .align(Alignment.BottomCenter),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1 gives this group the width left after the countdown row is
                    // measured; offset moves the prices on screen without changing that measured
                    // width.
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .offset(priceOffset, 0.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        ZebraText(
                            text = price,
                            fontType = 1,
                            color = Color(0xFFFF3333),
                            fontSize = fontSize(scale, 18),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        // The sub-price and its 6 dp gap appear only when the text is non-empty.
                        if (!subContent.isNullOrEmpty()) {
                            Spacer(modifier = Modifier.width(scaledDp(scale, 6)))
                            ZebraText(text = subContent, color = Color(0x66000000), fontSize = fontSize(scale, 12), maxLines = 1, overflow = TextOverflow.Ellipsis)
                        }

                        // This 4 dp gap is added even when no discount badge follows.
                        Spacer(modifier = Modifier.width(scaledDp(scale, 4)))

                        if (discountText.isNotEmpty()) {
                            // The badge sizes itself to the text plus 8 dp of horizontal padding,
                            // and the background is stretched over it with FillBounds.
                            Box(
                                modifier = Modifier
                                    .height(scaledDp(scale, 18))
                                    .wrapContentWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                ZebraImage(
                                    model = DrawableIds.system_course_sale_card_promotion_bg,
                                    modifier = Modifier.matchParentSize(),
                                    contentScale = ContentScale.FillBounds
                                )
                                ZebraText(
                                    text = discountText,
                                    color = Color(0xFFFF3333),
                                    fontSize = fontSize(scale, 12),
                                    lineHeight = fontSize(scale, 16),
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                    modifier = Modifier.padding(horizontal = scaledDp(scale, 8), vertical = scaledDp(scale, 3))
                                )
                            }
                        }
                    }

                    Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                        for (element in limitTimeTextElements) {
                            // Each element is drawn in orange at size 11, passing its equalWidth
                            // flag, and aligned with the others by baseline.
                            CountdownText(element.textFlow, Color(0xFFFF8304), fontSize(scale, 11), element.equalWidth, Modifier.alignByBaseline())
                        }
                        // The divider appears only when both countdown elements and count text are
                        // present.
                        if (limitTimeTextElements.isNotEmpty() && !limitCountText.isNullOrEmpty()) {
                            Spacer(modifier = Modifier.width(scaledDp(scale, 4)))
                            ZebraImage(model = DrawableIds.system_course_sale_card_promotion_text_divider,
                                modifier = Modifier
                                    .height(scaledDp(scale, 11))
                                    .width(scaledDp(scale, 1)))
                            Spacer(modifier = Modifier.width(scaledDp(scale, 4)))
                        }
                        // The count text still shows when there are no countdown elements, just
                        // without a divider.
                        if (!limitCountText.isNullOrEmpty()) {
                            ZebraText(text = limitCountText, fontType = 1, color = Color(0xFFFF8304), fontSize = fontSize(scale, 11))
                        }
                    }
                }
            }
        }
    }
}
