/*
 * Draws the share text picker as a card at the bottom centre, with its height following the
 * background bitmap's aspect ratio. Because the bitmaps are read from State, the composable
 * recomposes once they load. Sizes are worked out in design units against a layout 1024 (HD) or
 * 375 units wide, then turned into dp with a per-unit factor. The inner standard content gets the
 * unscaled design-unit height together with the share and dismiss callbacks.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share

import android.graphics.Bitmap
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.data.TopicConversationShareConfig
import com.vallenix.android.zebraenglish.aioral.home.ui.layoutScale
import unnamed.ShareTextMetrics

class TopicConversationShareTextPickerBoxContent(
    private val metrics: ShareTextMetrics,
    private val isHD: Boolean,
    private val bgBitmap: State<Bitmap?>,
    private val config: TopicConversationShareConfig,
    private val onShareInvoked: () -> Unit,
    private val onDismiss: () -> Unit,
    private val iconBitmap: State<Bitmap?>
) {
    @Composable
    fun BoxWithConstraintsScope.invoke() {
        // Nothing is drawn until a background with a positive width and height exists, which also
        // keeps the division below from dividing by zero.
        val bitmap = bgBitmap.value
            ?.takeIf { it.width > 0 && it.height > 0 }
            ?: return

        // Design-unit height that keeps the bitmap's aspect ratio, e.g. contentWidth 300 with a
        // 600×800 bitmap gives 300*800/600 = 400.
        val bitmapSizeRatio = metrics.contentWidth * bitmap.height / bitmap.width

        val maxWidthDp = maxWidth
        val itemWidthPerPixel = remember(
            key1 = maxWidthDp,
        ) {
            // dp per design unit, e.g. maxWidth 390dp on a non-HD layout gives 390/375 = 1.04. It
            // is recomputed only when maxWidth changes.
            maxWidthDp.value / if (isHD) 1024f else 375f
        }
        // With the numbers above, the card is 300*1.04 = 312dp wide and 400*1.04 = 416dp tall.
        val width = metrics.contentWidth * itemWidthPerPixel
        val height = bitmapSizeRatio * itemWidthPerPixel

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    bottom = if (isHD) 23.dp else 0.dp
                ),
            contentAlignment = Alignment.BottomCenter
        ) {
            Box(
                modifier = Modifier
                    .size(
                        width = width.dp,
                        height = height.dp
                    )
                    // Clicks on the content are absorbed without any action.
                    .composed {
                        val interactionSource = remember { MutableInteractionSource() }
                        val lastClickTime = remember { mutableStateOf(0L) }
                        // indication = null means taps on the card show no ripple.
                        clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            enabled = true,
                            onClickLabel = null,
                            role = null,
                            onClick = {
                                val now = System.currentTimeMillis()
                                if (now - lastClickTime.value >= 500L) {
                                    lastClickTime.value = now
                                }
                            }
                        )
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // The standard content uses design-unit sizes, so it is passed through layoutScale
                // with the same per-unit factor used to size the outer Box.
                Box(
                    modifier = Modifier
                        .layoutScale(itemWidthPerPixel),
                    contentAlignment = Alignment.TopStart
                ) {
                    TopicConversationShareTextPickerStandardContent(
                        config = config,
                        metrics = metrics,
                        contentHeight = bitmapSizeRatio,
                        backgroundBitmap = bitmap,
                        iconBitmap = iconBitmap.value,
                        onShare = onShareInvoked,
                        onDismiss = onDismiss,
                    )
                }
            }
        }
    }
}
