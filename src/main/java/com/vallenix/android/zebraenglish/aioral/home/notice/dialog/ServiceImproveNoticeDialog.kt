/*
 * Shows a non-cancelable home dialog built from notice JSON cached in UserPreferences, which is
 * parsed with Gson into ServiceImproveNotice and drawn with Compose. innerCreateDialog puts a
 * ComposeView inside a themed Dialog. NoticeDialogContent lays out a header image, the scrollable
 * body and a confirm button. LinkedText turns the notice's ContentLink ranges into colored,
 * URL-annotated spans. Tapping a link passes its URL to ZebraActivityRouter, while confirming
 * stores a confirmed flag in UserPreferences and then dismisses. An exposure event is tracked
 * after the base class inflates the views.
 */
package com.vallenix.android.zebraenglish.aioral.home.notice.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallenix.android.zebraenglish.aioral.home.notice.data.ContentLink
import com.vallenix.android.zebraenglish.aioral.home.notice.data.ServiceImproveNotice
import com.vallenix.android.zebraenglish.compose.ui.ZebraImage
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import com.vallenix.android.zebraenglish.compose.ui.noRippleClickable
import com.vallenix.android.zebraenglish.dialog.BaseHomeDialogFragment
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.vallenix.android.zebraenglish.util.FontUtils
import com.zebra.android.common.util.DeviceUtils
import unnamed.DrawableIds
import unnamed.GsonHolder
import unnamed.ThemeRes
import unnamed.UserPreferences
import unnamed.trackUrlWithDefaultTime

class ServiceImproveNoticeDialog : BaseHomeDialogFragment() {
    override fun innerCreateDialog(bundle: Bundle?): Dialog {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            // The notice is read from this cache key during composition, not from fragment
            // arguments, so whatever is stored there decides what the dialog shows.
            val noticeJson = UserPreferences.getValue("NoticeDialogStore.cached_data")
            val serviceImproveNotice = runCatching {
                GsonHolder.GSON.fromJson(noticeJson, ServiceImproveNotice::class.java)
            }.getOrNull()

            // runCatching swallows any parse exception, and a null result skips
            // NoticeDialogContent, which leaves the dialog with an empty ComposeView.
            if (serviceImproveNotice != null) {
                NoticeDialogContent(
                    isHD = DeviceUtils.isPad(),
                    notice = serviceImproveNotice,
                    onConfirm = {
                        // 标记用户已确认提单改课弹窗
                        UserPreferences.setValue("NoticeDialogStore.confirmed", true.toString())
                        dismiss()
                    },
                    onLinkClick = {
                        ZebraActivityRouter.routeWithEmptyExtra(it)
                    }
                )
            }
        }
        // The ComposeView becomes the whole content of a plain Dialog with the YtkFDialog theme,
        // and this Dialog is what the fragment base class shows.
        return Dialog(requireContext(), ThemeRes.YtkFDialog_Theme_Dialog).apply {
            setContentView(composeView)
        }
    }

    /**
     * Returning false marks the dialog as not cancelable for the base class, so the close path
     * shown here is the confirm button's dismiss().
     */
    override fun cancelable(): Boolean {
        return false
    }

    /**
     * Runs the base inflation hook first, then sends the home notice exposure event with
     * notice_type set to lesson_modify.
     */
    override fun afterViewsInflate(dialog: Dialog) {
        super.afterViewsInflate(dialog)
        "/expose/HomePageNotice/enter".trackUrlWithDefaultTime(
            "notice_type" to "lesson_modify",
        )
    }
}

/**
 * Draws content with each valid ContentLink range colored blue. When a link has a url, its range
 * also gets a URL annotation that a tap forwards to onLinkClick. scaleFactor multiplies font size
 * and line height.
 */
@Composable
fun LinkedText(
    content: String,
    links: List<ContentLink>,
    onLinkClick: (String) -> Unit,
    scaleFactor: Float = 1f
) {
    val annotatedString = buildAnnotatedString {
        append(content)
        links.forEach { link ->
            val start = link.highlightTextStartIndex
            val end = link.highlightTextEndIndex

            // Indices are inclusive, so end + 1 is the exclusive span end. A range is kept only
            // when start is zero or more, end is at most the last index and start is strictly
            // below end, so single-character and out-of-range links are dropped. For example, in
            // "Tap here now" (length 12), start 4 and end 7 style offsets 4 up to 8, which is the
            // word "here".
            if (start >= 0 && start < content.length && end <= content.length - 1 && start < end) {
                addStyle(
                    style = SpanStyle(color = Color(0xFF0090D9)),
                    start = start,
                    end = end + 1
                )
                // A link without a url is still colored but gets no annotation, so tapping it does
                // nothing.
                link.url?.let {
                    addStringAnnotation(
                        tag = "URL",
                        annotation = it,
                        start = start,
                        end = end + 1
                    )
                }
            }
        }
    }
    ClickableText(
        text = annotatedString,
        style = TextStyle(
            color = Color(0xFF222222).copy(alpha = 0.9f),
            fontSize = (13 * scaleFactor).sp,
            fontFamily = FontUtils.lantingheiTypeface?.let { FontFamily(it) },
            lineHeight = (20 * scaleFactor).sp
        ),
        onClick = { offset ->
            annotatedString.getStringAnnotations(tag = "URL", start = offset, end = offset)
                .firstOrNull()?.let { result ->
                    onLinkClick(result.item)
                }
        }
    )
}

// 弹窗内容
@Composable
fun NoticeDialogContent(isHD: Boolean, notice: ServiceImproveNotice, onConfirm: () -> Unit, onLinkClick: (String) -> Unit) {
    // On pads every size below is multiplied by 1.2, so the 280 dp card width becomes 336 dp and
    // 13 sp body text becomes 15.6 sp.
    val scaleFactor = if (isHD) 1.2f else 1f

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .width((280 * scaleFactor).dp) // 设定固定宽度
                .clip(RoundedCornerShape((20 * scaleFactor).dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header spans the card width at a 224:108 ratio, so at 280 dp wide it is 135 dp
            // tall.
            ZebraImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(224f / 108f),
                img = DrawableIds.service_improve_dialog_header_bg,
                contentScale = ContentScale.FillWidth,
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(start = (16 * scaleFactor).dp, top = (0).dp, end = (16 * scaleFactor).dp, bottom = (20 * scaleFactor).dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The body block is skipped when content is null or empty, which leaves only the
                // spacer and the button. Missing contentLinks fall back to an empty list, which
                // gives plain text.
                notice.content?.takeIf { it.isNotEmpty() }?.let { content ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = (12 * scaleFactor).dp, vertical = (0).dp)
                            .verticalScroll(rememberScrollState())
                            ,
                        contentAlignment = Alignment.TopStart
                    ) {
                        LinkedText(
                            content = content, links = notice.contentLinks ?: emptyList(),
                            onLinkClick = onLinkClick,
                            scaleFactor = scaleFactor
                        )
                    }
                }
                Spacer(modifier = Modifier.height((12*scaleFactor).dp))
                // The corner radius is half the 48 dp height, which makes the gradient button a
                // pill. Tapping it runs onConfirm without a ripple.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height((48 * scaleFactor).dp)
                        .clip(RoundedCornerShape((24*scaleFactor).dp))
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(Color(0xFF836EFF), Color(0xFFA275FC))
                            )
                        )
                        .noRippleClickable {
                            onConfirm()
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // Falls back to a built-in label when the notice has no confirmButtonText.
                    ZebraText(
                        text = notice.confirmButtonText ?: "我知道了",
                        color = Color.White,
                        fontSize = (15 * scaleFactor).sp,
                        textAlign = TextAlign.Center,
                        lineHeight = (15 * scaleFactor).sp
                    )
                }
            }
        }
    }
}
