/*
 * Shows a share dialog where the user pages through the config's share texts over a downloaded
 * background image, then either sends directly or copies and sends.
 * TopicConversationShareTextPickerDialogContent picks pad or phone metrics and the matching image
 * URLs, and starts bitmap loads through produceState. It passes the metrics, the bitmap states and
 * the callbacks to the box content. TopicConversationShareTextPickerStandardContent stacks the
 * background, a close icon, a TextCard, an optional icon and two buttons, and keeps the selected
 * text index as shared state. shareToTimeline checks the URL, loads a thumbnail, calls onShare,
 * shares the page, then calls onDismiss.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.data.TopicConversationShareConfig
import com.vallenix.android.zebraenglish.compose.ui.ZButton
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import com.vallenix.android.zebraenglish.compose.ui.noRippleAndDebouncedClickable
import com.vallenix.android.zebraenglish.util.image.loadBitmap
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.ui.ZToast
import com.zebra.service.share.ShareServiceApi
import kotlinx.coroutines.launch
import unnamed.R
import unnamed.ShareLogger
import unnamed.ShareTextMetrics
import unnamed.ZButtonStyle
import unnamed.buildShareTitle
import unnamed.dpToSp

/**
 * Phone layout sizes in design dp, which the layouts read by field name. The values are
 * positional, so their order must match the ShareTextMetrics constructor exactly.
 */
val phoneMetrics = ShareTextMetrics(
    375.0f, 49.0f, 8.0f, 16.0f, 20.0f, 108.0f, 130.0f, 12.0f, 12.0f, 14.0f, 26.0f,
    20.0f, 258.0f, 100.0f, 223.0f, 12.0f, 12.0f, 14.0f, 88.0f, 62.0f, 63.0f, 59.0f
)

/**
 * Pad counterpart of phoneMetrics, with the same 22 positional values in the same order. It is
 * chosen instead of phoneMetrics when DeviceUtils.isPad() is true.
 */
val padMetrics = ShareTextMetrics(
    512.0f, 66.0f, 12.0f, 20.0f, 24.0f, 146.0f, 181.0f, 16.0f, 16.0f, 16.0f,
    30.0f, 24.0f, 351.0f, 139.0f, 309.0f, 16.0f, 16.0f, 16.0f, 120.0f, 85.0f, 85.0f, 80.0f
)

/**
 * Draws one share text in a white rounded card, cut to three lines with an ellipsis. A tappable
 * row at the card's bottom-right corner calls onChangeText, and text size and line height are
 * converted from metric dp through dpToSp.
 */
@Composable
fun TextCard(
    text: String,
    metrics: ShareTextMetrics,
    onChangeText: () -> Unit,
) {
    // Horizontal padding comes before fillMaxWidth, so the card is the parent width minus twice
    // textCardHorizontalPadding. Clip comes before background, so the white fill takes the rounded
    // corners.
    Box(
        modifier = Modifier
            .padding(horizontal = metrics.textCardHorizontalPadding.dp)
            .padding(top = metrics.textCardTop.dp)
            .fillMaxWidth()
            .height(metrics.textCardHeight.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
    ) {
        // matchParentSize makes the text fill the card without changing the card's fixed height.
        // The padding then shrinks the text area, and texts longer than three lines end in an
        // ellipsis.
        ZebraText(
            text = text,
            modifier = Modifier
                .matchParentSize()
                .padding(horizontal = metrics.textHorizontalPadding.dp)
                .padding(top = metrics.textTop.dp),
            color = Color(0xFF222222),
            fontSize = dpToSp(metrics.textSize.dp),
            lineHeight = dpToSp(metrics.textLineHeight.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
        // Padding comes before the clickable, so only the icon and label react to taps; the end
        // and bottom margins do not.
        Row(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = metrics.changeEnd.dp, bottom = metrics.changeBottom.dp)
                .noRippleAndDebouncedClickable(onClick = onChangeText),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription keeps accessibility services from announcing the icon, so
            // only the label beside it is read.
            Image(
                painter = painterResource(R.drawable.topic_conversation_share_text_refresh_ic),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The label uses the card's text colour at 40% alpha, which sets it apart from the
            // share text.
            ZebraText(
                text = "\u6362\u4e00\u6761",
                fontType = 1,
                color = Color(0xFF222222).copy(alpha = 0.4f),
                fontSize = dpToSp(metrics.changeTextSize.dp)
            )
        }
    }
}

@Composable
fun TopicConversationShareTextPickerDialogContent(
    config: TopicConversationShareConfig?,
    onShare: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Both remember calls have no keys, so the pad check and the metrics choice are made once and
    // kept for the life of this composition.
    val isPad = remember { DeviceUtils.isPad() }
    val metrics = remember { if (isPad) padMetrics else phoneMetrics }
    val context = LocalContext.current
    // Each URL is null when config is null, and the bitmap loads are keyed on these URLs.
    val backgroundUrl = if (isPad) config?.padBgImageUrl else config?.bgImageUrl
    val iconUrl = if (isPad) config?.padIconImageUrl else config?.iconImageUrl
    // produceState starts at null and restarts its producer whenever the URL changes. The State
    // object itself, not its value, is passed on, so a finished load recomposes the content that
    // reads it.
    val bgBitmap = produceState<Bitmap?>(null, backgroundUrl, TopicConversationShareBgBitmap(context, backgroundUrl))
    val iconBitmap = produceState<Bitmap?>(null, iconUrl, TopicConversationShareIconBitmap(context, iconUrl))

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .noRippleAndDebouncedClickable(onClick = onDismiss)
    ) {
        // Until the background bitmap loads, or if loading returns null, nothing but the
        // full-screen tap-to-dismiss area is shown; the content, bottom-centred at the design
        // width scaled to this width, takes its own taps.
        if (config != null) {
            with(TopicConversationShareTextPickerBoxContent(metrics, isPad, bgBitmap, config, onShare, onDismiss, iconBitmap)) {
                invoke()
            }
        }
    }
}

/**
 * Lays out the dialog body at metrics.contentWidth by contentHeight dp. Later children in the Box
 * draw over earlier ones, so the background sits at the bottom of the stack.
 */
@Composable
fun TopicConversationShareTextPickerStandardContent(
    config: TopicConversationShareConfig?,
    metrics: ShareTextMetrics,
    contentHeight: Float,
    backgroundBitmap: Bitmap,
    iconBitmap: Bitmap?,
    onShare: () -> Unit,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Both values are keyed on config, so a new config resets the list and sends the index back to
    // 0.
    val shareTexts = remember(config) { config?.shareTexts ?: emptyList() }
    val textIndex = remember(config) { mutableIntStateOf(0) }
    // getOrNull means an empty list or an index out of range gives a fallback instead of throwing.
    // Reading intValue here recomposes this body whenever a click handler changes the index.
    val currentText = shareTexts.getOrNull(textIndex.intValue) ?: ""

    Box(
        modifier = Modifier
            .size(metrics.contentWidth.dp, contentHeight.dp)
    ) {
        // FillBounds stretches the bitmap to the box's exact size and ignores its aspect ratio.
        Image(
            bitmap = backgroundBitmap.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        Image(
            painter = painterResource(R.drawable.ic_all_close_line),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = metrics.closeTop.dp, end = metrics.closeEnd.dp)
                .size(metrics.closeSize.dp)
                .noRippleAndDebouncedClickable(onClick = onDismiss),
            colorFilter = ColorFilter.tint(Color.White)
        )

        // Cycles to the next share text
        TextCard(currentText, metrics, TopicConversationShareChangeTextClick(shareTexts, textIndex))

        // The icon appears only after its bitmap loads. Because it comes after TextCard, it draws
        // on top of the card where the two overlap.
        if (iconBitmap != null) {
            Image(
                bitmap = iconBitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = metrics.iconTop.dp, end = metrics.iconEnd.dp)
                    .size(metrics.iconWidth.dp, metrics.iconHeight.dp),
                contentScale = ContentScale.FillBounds
            )
        }

        // Padding is applied on both sides of fillMaxWidth. The weighted Spacer pushes the two
        // fixed-width buttons to opposite ends of the row.
        Row(
            modifier = Modifier
                .padding(horizontal = metrics.buttonRowHorizontalPadding.dp)
                .fillMaxWidth()
                .padding(top = metrics.buttonRowTop.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ZButton(
                text = "\u76f4\u63a5\u53d1\u9001",
                style = ZButtonStyle.SECONDARY,
                modifier = Modifier.size(metrics.directButtonWidth.dp, 48.dp),
                // Shares in a coroutine because shareToTimeline suspends while the thumbnail loads.
                onClick = TopicConversationShareDirectSendClick(shareTexts, scope, textIndex, context, config, onShare, onDismiss)
            )
            Spacer(modifier = Modifier.weight(1f))
            // This handler receives currentText as read in this composition, while the direct-send
            // handler receives only shareTexts and the index state.
            ZButton(
                text = "\u4e00\u952e\u590d\u5236\u5e76\u53d1\u9001",
                style = ZButtonStyle.PRIMARY,
                modifier = Modifier.size(metrics.copyButtonWidth.dp, 48.dp),
                onClick = TopicConversationShareCopyAndSendClick(shareTexts, context, currentText, scope, textIndex, config, onShare, onDismiss)
            )
        }
    }
}

/**
 * Shares the config's page to the WeChat timeline, loading its thumbnail first.
 */
suspend fun shareToTimeline(
    context: Context,
    config: TopicConversationShareConfig?,
    onShare: () -> Unit,
    onDismiss: () -> Unit,
) {
    val shareUrl = config?.shareUrl
    // On this early return neither onShare nor onDismiss runs, so the dialog stays open behind the
    // error toast.
    if (config == null || shareUrl.isNullOrEmpty()) {
        ShareLogger.e("share timeline failed: shareUrl empty")
        ZToast.e(R.string.home_topic_conversation_share_failed)
        return
    }

    // A missing thumbnail does not stop the share; it is logged, and the page is shared with a
    // null bitmap.
    val thumbBitmap = loadBitmap(context, config.thumbUrl)
    if (thumbBitmap == null) {
        ShareLogger.e("share timeline thumb load fail, hasThumbUrl=${!config.thumbUrl.isNullOrEmpty()}")
    }
    val title = buildShareTitle(config)
    // onShare runs before the WeChat call and onDismiss runs after it returns. If the share call
    // throws, the dialog is not dismissed.
    onShare()
    // Only presence flags are logged, never the URL or the title text.
    ShareLogger.i("share timeline invoked, hasThumb=${thumbBitmap != null}, hasTitle=${title.isNotEmpty()}")
    ShareServiceApi.getWeChatUtils().shareWebPageToTimeline(shareUrl, thumbBitmap, title, null)
    onDismiss()
}
