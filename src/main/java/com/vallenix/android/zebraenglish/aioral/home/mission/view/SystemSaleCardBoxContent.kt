/*
 * Draws a sale card inside a BoxWithConstraints: a title row above a cropped product image, with a
 * white strip over the image's bottom holding the product name and a purchase button. The
 * constructor takes the callbacks and card data, and invoke draws them using the scope's maxWidth.
 * In HD mode the card is laid out at a fixed 335dp design width and scaled to fit. Otherwise it
 * fills the width. The whole card takes a debounced click with no ripple and reports exposure,
 * which is passed isScrollingProvider.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralSaleCard
import com.vallenix.android.zebraenglish.aioral.home.ui.gradientBackground
import com.vallenix.android.zebraenglish.compose.ui.ZebraImageLoader
import com.vallenix.android.zebraenglish.compose.ui.ZebraImage
import com.vallenix.android.zebraenglish.compose.ui.zebraText
import com.vallenix.android.zebraenglish.compose.util.exposure

import unnamed.ClipUtils
import unnamed.DrawableIds
import unnamed.SpacerHelper
import unnamed.StringResourceIds
import unnamed.toSp

/**
 * Holds everything invoke needs, so a caller builds one instance and invokes it with its
 * BoxWithConstraintsScope; onClick and onExposure are passed on unchanged to the card's modifiers.
 */
internal class SystemSaleCardBoxContent(
    private val onClick: () -> Unit,
    private val isScrollingProvider: () -> Boolean,
    private val onExposure: () -> Unit,
    private val isHD: Boolean,
    private val title: String,
    private val showNewTag: Boolean,
    private val saleCard: AiOralSaleCard,
) {
    @Composable
    operator fun invoke(boxScope: BoxWithConstraintsScope) {
        // cardModifier is reassigned below, so the size chosen here is the base that clipping,
        // background and gestures are chained onto.
        var cardModifier = if (isHD) {
            // Layout uses a 335 by 234 design box, then scale multiplies drawing by maxWidth over
            // 335dp: the factor is 2 at a maxWidth of 670dp and about 0.9 at 300dp. Scaling
            // changes only drawing, not measured size.
            Modifier
                .wrapContentSize(
                    // Allow the layout to ignore the max width
                    unbounded = true
                )
                .width(335.dp)
                .aspectRatio(335f / 234f)
                .scale(boxScope.maxWidth / 335.dp)
        } else {
            Modifier.fillMaxWidth()
        }

        // Order matters here: the gradient comes after the ClipUtils.clip step, so it is added to
        // the modifier that step returns.
        cardModifier = ClipUtils
            .clip(cardModifier, 10f)
            .background(
                Brush.linearGradient(
                    listOf(
                        Color(0xFFEAEEFE),
                        Color(0xFFE0E8FF)
                    )
                )
            )

        // Click without ripple; clicks within 500 ms of the last handled one are ignored
        val clipModifier = cardModifier
            .composed {
                // Calling remember inside composed gives each use of this modifier its own
                // interaction source and click time, and both survive recomposition.
                val interactionSource = remember { MutableInteractionSource() }
                // Starts at 0, so the first click passes the check.
                val lastClickTime = remember { mutableStateOf(0L) }
                clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = true,
                    onClickLabel = null,
                    role = null
                ) {
                    val now = System.currentTimeMillis()
                    // Example: after a click handled at 1000 ms, a tap at 1400 (gap 400) is
                    // dropped and one at 1500 (gap 500) fires; dropped taps never move the
                    // reference time.
                    if (now - lastClickTime.value >= 500L) {
                        onClick()
                        // The time is stored only after onClick returns, so an onClick that throws
                        // leaves the previous time in place.
                        lastClickTime.value = now
                    }
                }
            }
            .exposure(
                false,
                isScrollingProvider,
                onExposure
            )

        // The modifier carrying size, clip, gradient, click and exposure sits on this Column, so
        // the whole card, title included, is the click target.
        Column(
            modifier = clipModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SaleCardTitleView(title, showNewTag)
            // The image area keeps a 335:190 ratio to the card's width, e.g. 190dp tall at 335dp
            // wide.
            Box(
                modifier = ClipUtils
                    .clip(
                        Modifier
                            .fillMaxWidth()
                            .aspectRatio(335f / 190f),
                        10f
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // getMaterialBody() is called again for the product name; a null body gives an
                // empty url and name rather than skipping the card.
                ZebraImage(
                    url = saleCard.getMaterialBody()?.bigImageUrl ?: "",
                    imageLoader = ZebraImageLoader.Coil,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    placeholder = DrawableIds.system_course_sale_card_placeholder
                )
                // Padding comes before the clip and background, so the 90% white panel is 70dp
                // tall and sits 4dp in from the image's sides and bottom.
                Row(
                    modifier = ClipUtils
                        .clip(
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 4.dp)
                                .padding(
                                    start = 0.dp,
                                    top = 0.dp,
                                    end = 0.dp,
                                    bottom = 4.dp
                                )
                                .height(70.dp),
                            6f
                        )
                        .background(Color.White.copy(alpha = 0.9f))
                        .align(Alignment.BottomCenter),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The 12dp gutters at both ends of the strip mirror each other.
                    Spacer(modifier = Modifier.width(12.dp))
                    // weight(1f) gives the name whatever width is left after the gutters, the gap
                    // and the fixed 80dp button. The name wraps to two lines, then ends in an
                    // ellipsis.
                    zebraText(
                        text = saleCard.getMaterialBody()?.productName ?: "",
                        modifier = Modifier.weight(1f),
                        fontType = 1,
                        fontSize = 16.dp.toSp(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    SpacerHelper.horizontalSpacer(2, Modifier)


                    // The button is a fixed 80 by 28dp; a 20dp corner is more than half its
                    // height, and RoundedCornerShape clamps it, giving fully rounded ends.
                    Box(
                        modifier = Modifier
                            .size(
                                width = 80.dp,
                                height = 28.dp
                            )
                            .clip(
                                RoundedCornerShape(
                                    size = 20.dp
                                )
                            )
                            .gradientBackground(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        zebraText(
                            text = stringResource(id = StringResourceIds.ai_oral_mission_list_system_card_purchase),
                            modifier = Modifier.align(Alignment.Center),
                            fontSize = 14.dp.toSp(),
                            color = Color.White,
                        )
                    }
                    Spacer(modifier = Modifier.width(12.dp))
                }

            }
        }
    }
}
