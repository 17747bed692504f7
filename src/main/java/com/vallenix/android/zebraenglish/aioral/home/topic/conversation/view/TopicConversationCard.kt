/*
 * Draws one topic conversation unit as a 2:1 card in two wrappers. The tablet wrapper lays out a
 * fixed 416dp-wide design and scales it to the space it gets. The phone wrapper fills the width at
 * its real size. Both wrappers add a ripple-free click that ignores repeat taps, plus exposure
 * tracking, and then call TopicConversationCard. That card stacks its layers in Box order, each
 * later layer painting over the earlier ones: the cover image, a lock or fade overlay, a bottom
 * bar, and a row with the name and a tag icon.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.*
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.data.TopicConversationUnit
import com.vallenix.android.zebraenglish.compose.ui.ZebraImage
import com.vallenix.android.zebraenglish.compose.ui.ZebraImageLoader
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import com.vallenix.android.zebraenglish.compose.util.exposureTracking
import unnamed.DrawableIds
import unnamed.roundedCorners
import unnamed.toSp

@Composable
fun HDTopicConversationCard(unit: TopicConversationUnit, onClick: () -> Unit, isScrollingProvider: () -> Boolean, onExposure: () -> Unit) {
    // The outer box takes the full width and half that height because of the 2:1 ratio;
    // BoxWithConstraints exposes that width as maxWidth.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(2f),
        contentAlignment = Alignment.Center,
    ) {
        val cardWidth = maxWidth

        // The card is laid out at 416dp by 208dp and then scaled by cardWidth / 416dp. For
        // example, a 624dp-wide container gives a scale of 1.5, so the card fills 624dp by 312dp.
        // Scaling only changes drawing, not measured size. That is why wrapContentSize(unbounded =
        // true) lets the 416dp layout go beyond narrower bounds, and Alignment.Center keeps it
        // centred so the scaled result lines up with the outer box.
        TopicConversationCard(
            modifier = Modifier
                .wrapContentSize(unbounded = true)
                .width(416.dp)
                .aspectRatio(2f)
                .scale(cardWidth / 416.dp)
                .roundedCorners(10)
                // Click without ripple, ignoring clicks within 500 ms of the last handled one
                .composed {
                    // Both values are remembered inside composed, so each card keeps its own
                    // interaction source and last-click time across recompositions.
                    val interactionSource = remember { MutableInteractionSource() }
                    // Starting at 0 means the first tap always passes, because the current epoch
                    // time is far more than 500 ms past 0.
                    var lastClickTime by remember { mutableStateOf(0L) }
                    clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = true,
                        onClickLabel = null,
                        role = null,
                    ) {
                        val currentTimeMillis = System.currentTimeMillis()
                        // lastClickTime changes only when a click is accepted. Taps at t, t+300
                        // and t+600 ms therefore run onClick at t and t+600 only.
                        if (currentTimeMillis - lastClickTime >= 500L) {
                            onClick()
                            lastClickTime = currentTimeMillis
                        }
                    }
                }
                .exposureTracking(false, isScrollingProvider, onExposure, 50),
            unit = unit
        )
    }
}

@Composable
fun PhoneTopicConversationCard(unit: TopicConversationUnit, onClick: () -> Unit, isScrollingProvider: () -> Boolean, onExposure: () -> Unit) {
    // Here nothing is scaled, so the fixed dp sizes inside the card (54dp bar, 16dp text) keep
    // their real size whatever the screen width.
    TopicConversationCard(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(2f)
            .roundedCorners(10)
            // Click without ripple, ignoring clicks within 500 ms of the last handled one
            .composed {
                val interactionSource = remember { MutableInteractionSource() }
                var lastClickTime by remember { mutableStateOf(0L) }
                clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                ) {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - lastClickTime >= 500L) {
                        onClick()
                        lastClickTime = currentTimeMillis
                    }
                }
            }
            .exposureTracking(false, isScrollingProvider, onExposure, 50),
        unit = unit
    )
}

@Composable
fun TopicConversationCard(modifier: Modifier, unit: TopicConversationUnit) {
    Box(
        modifier = modifier,
    ) {
        // The same drawable serves as placeholder and error image, so a failed load looks the same
        // as one still loading.
        ZebraImage(
            imageUrl = unit.coverImageUrl,
            imageLoader = ZebraImageLoader.Coil,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop,
            placeholder = DrawableIds.topic_conversation_unit_card_placeholder,
            error = DrawableIds.topic_conversation_unit_card_placeholder
        )
        // A locked card is dimmed all over with 15% black. An unlocked one instead gets an 80dp
        // white fade along the bottom, behind the name bar.
        if (unit.isLocked) {
            // Locked
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.15f),)
            )
        } else {
            // 底部渐变
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.White.copy(alpha = 0f),
                                Color.White.copy(alpha = 0.6f),
                            )
                        )
                    )
                    .align(Alignment.BottomCenter)
            )
        }
        // The bar is 54dp tall and inset 4dp from the card edges. It is drawn before the Row so
        // the name and icon sit on top of it. When locked it shows the remote mask image. When
        // unlocked it shows a white gradient: with four evenly spaced stops it goes from 0.8 to
        // fully opaque over the top third, then stays opaque.
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp)
            .height(54.dp)
            .roundedCorners(6)
            .align(Alignment.BottomCenter)
        ) {
            if (unit.isLocked) {
                // Locked
                ZebraImage(
                    imageUrl = unit.lockedMaskImageUrl,
                    imageLoader = ZebraImageLoader.Coil,
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            } else {
                // 底部渐变
                Spacer(modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.White.copy(alpha = 0.8f),
                                Color.White.copy(alpha = 1f),
                                Color.White.copy(alpha = 1f),
                                Color.White.copy(alpha = 1f),
                            )
                        )
                    )
                )
            }
        }
        // Name
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(4.dp)
                .height(54.dp)
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 16dp leading gap matches the trailing gap used after the NEW_UNLOCKED and LOCKED
            // icons.
            Spacer(modifier = Modifier.width(16.dp))
            // A null display text shows as empty. The colour is white on the locked mask and dark
            // grey on the white unlocked bar.
            ZebraText(
                text = unit.unitDisplayText ?: "",
                maxLines = 1,
                color = if (unit.isLocked) {
                    Color.White
                } else {
                    Color(0xFF222222)
                },
                fontSize = 16.dp.toSp(),
            )
            // This weighted spacer takes all the space left over, which pushes the tag icon to the
            // right end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // The tag is matched against exact string values. Any other value, null included,
            // falls to the empty branch and shows no icon.
            when(unit.tag) {
                "NEW_UNLOCKED" -> {
                    Image(
                        painter = painterResource(DrawableIds.topic_conversation_unit_new_ic),
                        contentDescription = null,
                        modifier = Modifier.size(30.dp, 16.dp)
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                }
                "PRACTICED" -> {
                    // The row content is 54dp tall after its 4dp padding, so this icon is a 54dp
                    // square. It has no trailing spacer, so it reaches the row's right edge.
                    Image(
                        painter = painterResource(DrawableIds.topic_conversation_finished_ic),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxHeight()
                            .aspectRatio(1f)
                    )
                }
                "LOCKED" -> {
                    Image(
                        painter = painterResource(DrawableIds.topic_conversation_lock_ic),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                }
                else -> {}
            }
        }
    }
}
