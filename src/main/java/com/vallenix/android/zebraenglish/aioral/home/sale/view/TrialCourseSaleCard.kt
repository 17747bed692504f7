/*
 * Renders a trial-course sale card in Compose: a cover image on the left, optionally topped by a
 * blurred status bar at its bottom, and a text area on the right with title, subtitle, an optional
 * countdown row and a price row pinned to the bottom. TrialCourseSaleCard computes one scale
 * factor and multiplies every spacing, radius and font size by it. BlurredBottomBar first measures
 * itself, then loads the same cover through Glide into a hosted ImageView that is cropped to the
 * bottom and blurred, and stacks a tint and the given content over it. CountdownText turns each
 * countdown Flow into text, with an optional monospace face.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import android.graphics.Typeface
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bumptech.glide.Glide
import com.vallenix.android.zebraenglish.aioral.home.sale.view.util.LocalIsScrolling
import com.vallenix.android.zebraenglish.compose.ui.ZebraImage
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import com.vallenix.android.zebraenglish.compose.ui.noRippleAndDebouncedClickable
import com.vallenix.android.zebraenglish.compose.util.exposure
import com.zebra.android.common.util.DeviceUtils
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.CropTransformation
import kotlinx.coroutines.flow.Flow
import unnamed.DrawableIds
import unnamed.LimitTimeTextElement
import unnamed.dpToSp

// TrialCourseCardSale 335 * 146
private val cardWidth = 335.dp
/**
 * Base card height at scale 1. On HD devices the drawn height is this times widthInDp / cardWidth,
 * so a 670dp width gives 146 * 2 = 292dp.
 */
private val cardHeight = 146.dp

/**
 * Stacks up to three layers in one Box clipped with rounded bottom corners only: the blurred image
 * when a model is given, a purple gradient tint, and the centered content. They are drawn in
 * declaration order, so the content ends up on top.
 */
@Composable
fun BlurredBottomBar(
    modifier: Modifier = Modifier,
    backgroundModel: Any? = null, // 传入模糊背景图（URL String 或 Resource ID Int）
    cornerRadius: Dp,
    blurRadiusDp: Dp,
    content: @Composable () -> Unit
) {
    // Density is read here because the blur radius and the image padding below are needed in
    // pixels, not dp.
    val localDensity = LocalDensity.current

    // BlurTransformation takes a pixel radius, so the dp value is converted once per composition.
    val blurRadiusPx = with(localDensity) { blurRadiusDp.roundToPx() }

    // 底部栏测量的尺寸；Pair<widthPx, heightPx>? 为 null 表示尚未测量
    var cachedSize by remember { mutableStateOf<Pair<Int, Int>?>(null) }

    Box(
        modifier = modifier
            .clip(
                RoundedCornerShape(
                    bottomStart = cornerRadius,
                    bottomEnd = cornerRadius
                )
            )
            .onSizeChanged {
                // Zero sizes are skipped so that a transient 0x0 pass cannot replace the last
                // usable measurement.
                if (it.width > 0 && it.height > 0) {
                    // Writing this state recomposes the bar, which changes the key below and
                    // rebuilds the ImageView at the measured size.
                    cachedSize = Pair(it.width, it.height)
                }
            },
        contentAlignment = Alignment.TopStart
    ) {
        // With a null model no ImageView is created, and only the tint and content are drawn.
        if (backgroundModel != null) {
            // The size is copied into a local so the update lambda uses the value that belongs to
            // this key block.
            val currentSize = cachedSize
            // The bitmap is requested extendPx larger on every side than the bar. For example, at
            // density 3 a 300x84 px bar gives extendPx 48 and a 396x180 px target, cropped from
            // the image bottom; CENTER_CROP then trims the excess when it is shown.
            val extendPx = with(localDensity) { 16.dp.roundToPx() }
            // 背景图或尺寸变化时重建 ImageView
            key(backgroundModel, currentSize) {
                // On the first pass cachedSize is null and the new ImageView is still 0x0, so
                // update returns without loading. After onSizeChanged stores a size, the key
                // changes and a new view loads at that size.
                AndroidView(
                    modifier = Modifier.matchParentSize(),
                    factory = { context ->
                        ImageView(context).apply {
                            // CENTER_CROP keeps the enlarged bitmap's aspect ratio and cuts its
                            // overflow to the view bounds.
                            scaleType = ImageView.ScaleType.CENTER_CROP
                        }
                    },
                    update = { imageView ->
                        val finalSize =
                            currentSize
                                ?: Pair(imageView.width, imageView.height)

                        val (w, h) = finalSize
                        if (w <= 0 || h <= 0) return@AndroidView

                        val targetW = w + extendPx * 2
                        val targetH = h + extendPx * 2

                        val transformation =
                            CropTransformation(targetW, targetH, CropTransformation.CropType.BOTTOM)

                        Glide.with(imageView)
                            .load(backgroundModel)
                            .override(targetW, targetH)
                            .transform(transformation, BlurTransformation(blurRadiusPx))
                            .into(imageView)
                    },
                    onReset = { imageView ->
                        Glide.with(imageView).clear(imageView)
                    }
                )
            }
        }

        // A symmetric horizontal tint in one hue: about 5% alpha at both edges, 20%, and about 45%
        // across the middle two stops.
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            Color(0x0D4F45B3),
                            Color(0x334F45B3),
                            Color(0x734F45B3),
                            Color(0x734F45B3),
                            Color(0x334F45B3),
                            Color(0x0D4F45B3),
                        )
                    )
                )
        )
        // Content is centered over the image and tint and sizes to its own needs inside the bar.
        Box(modifier = Modifier.matchParentSize(), contentAlignment = Alignment.Center) {
            content()
        }
    }
}

/**
 * Shows the latest string from a countdown Flow. Each element of a countdown line gets its own
 * instance, so each one collects separately.
 */
@Composable
fun CountdownText(
    textFlow: Flow<String>,
    color: Color,
    fontSize: TextUnit,
    equalWidth: Boolean,
    modifier: Modifier = Modifier,
) {
    // Shows an empty string until the flow first emits. Collection pauses while the lifecycle is
    // below STARTED and resumes after it.
    val text by textFlow.collectAsStateWithLifecycle(initialValue = "")
    // A monospace face gives all digits the same width, so a fast-changing part such as
    // milliseconds does not make the row jitter.
    if (equalWidth) {
        ZebraText(
            modifier = modifier,
            text = text,
            fontWeight = 1,
            color = color,
            fontSize = fontSize,
            typeface = Typeface.MONOSPACE,
        )
    } else {
        ZebraText(
            modifier = modifier,
            text = text,
            fontWeight = 1,
            color = color,
            fontSize = fontSize,
        )
    }
}

/**
 * 试听课售卖模块卡片
 *
 * @param imageUrl 封面图, 空串和 null 使用占位图代替
 * @param saleStateDesc
 *     限时活动状态描述, 为空时不展示
 *
 *     内容形如:
 *     <pre> 即将开始 17:19:08 </pre>
 *
 * @param limitTimeTextElements
 *     限时文本元素
 *
 *     内容形如:
 *     <pre> 03:31:18:25 </pre>
 *     对应该字段由两个文本元素组成, 时分秒为一个元素, 毫秒为一个元素, 毫秒通常需要等宽处理以避免宽度变化
 */
@Composable
fun TrialCourseSaleCard(
    widthInDp: Dp = cardWidth,

    isHD: Boolean = DeviceUtils.isHD(),

    // 封面图
    imageUrl: String?,
    // 限时活动状态描述
    saleStateDesc: String,
    saleStateSoldOut: Boolean = false,
    // 卡片标题
    title: String,
    // 卡片副标题
    subtitle: String,

    // 限时文本元素
    limitTimeTextElements: List<LimitTimeTextElement> = emptyList(),
    // 限时活动名额限制
    limitCountText: String?,

    // 价格
    price: String,

    // 为选填字段
    subContent: String? = null,

    // 折扣标签文本, 为空时不展示
    discountText: String,

    onClick: () -> Unit = {},
    onExpose: () -> Unit = {},
) {
    // Dp divided by Dp gives a Float. When not HD, scale stays 1 whatever widthInDp is, so only
    // the outer width follows the parameter and every other size keeps its base value.
    val scale = if (isHD) widthInDp / cardWidth else 1f

    // 按缩放比例换算字号
    @Composable
    fun fs(value: Int): TextUnit = dpToSp((value * scale).dp)

    // Keyed on the sold-out flag only. A sold-out state dims the status text to 70% white.
    val saleStateColor = remember(saleStateSoldOut) {
        if (saleStateSoldOut) Color.White.copy(alpha = 0.7f) else Color.White
    }

    // Width is already the target size and is not scaled again. The values below are base sizes
    // times scale.
    val width = widthInDp
    // Example: widthInDp 502.5dp on HD gives scale 1.5 and height 219dp.
    val height = cardHeight * scale
    val cornerRadius = 10.dp * scale
    val imageRadius = 6.dp * scale
    val blurRadius = 12.dp * scale

    // 有金额符号时需要在它本身对称中心处水平偏左2个单位
    val priceOffsetX = remember(price, scale) {
        // Only the full-width yen sign '￥' triggers the shift. The whole price row, including the
        // optional sub content and discount tag, moves left by 2dp times scale; at scale 1.5 that
        // is -3dp.
        val originalOffset = if (price.contains('￥')) -2f else 0f
        (originalOffset * scale).dp
    }

    // Clipping comes before the background so the white fill follows the rounded corners. Clicks
    // within 500ms of each other are debounced, and exposure reporting receives the scrolling flag
    // from LocalIsScrolling.
    Row(
        modifier = Modifier
            .size(width = width, height = height)
            .clip(shape = RoundedCornerShape(cornerRadius))
            .background(color = Color.White)
            .noRippleAndDebouncedClickable(debounceTime = 500L, onClick = onClick)
            .exposure(shouldReport = true, isScrolling = LocalIsScrolling.current, onExposure = { onExpose() }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Left gap between the card edge and the cover.
        Spacer(modifier = Modifier.width(8.dp * scale))
        // At scale 1 the 130dp-tall cover, centered in a 146dp row, leaves 8dp above and below,
        // matching the 8dp left gap.
        Box(
            modifier = Modifier
                .size(width = 99.dp * scale, height = 130.dp * scale)
                .align(alignment = Alignment.CenterVertically),
            contentAlignment = Alignment.TopStart
        ) {
            // 封面
            ZebraImage(
                model = imageUrl.takeUnless { it.isNullOrEmpty() }
                    ?: DrawableIds.trial_course_sale_card_placeholder,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(shape = RoundedCornerShape(imageRadius))
            )
            // The bar is placed only for a non-empty description. It gets the same model as the
            // cover, including the placeholder fallback, so the blur shows the part of the picture
            // beneath it. Its bottom corners use imageRadius to match the cover clip.
            if (saleStateDesc.isNotEmpty()) {
                // 限时描述
                BlurredBottomBar(
                    modifier = Modifier
                        .align(alignment = Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(height = 28.dp * scale),
                    backgroundModel = imageUrl.takeUnless { it.isNullOrEmpty() }
                        ?: DrawableIds.trial_course_sale_card_placeholder,
                    blurRadiusDp = blurRadius,
                    cornerRadius = imageRadius,
                ) {
                    // The text color depends on the sold-out flag through saleStateColor.
                    ZebraText(
                        text = saleStateDesc,
                        fontWeight = 1,
                        color = saleStateColor,
                        fontSize = fs(12)
                    )
                }
            }
        }
        // fillMaxSize takes the width left after the cover. The Column flows from the top, and the
        // price Row is pinned to the bottom of the same Box.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 12.dp * scale,
                    top = 19.dp * scale, end = 12.dp * scale, bottom = 13.dp * scale
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Title, subtitle and the optional countdown row stack in this order from the top
            // padding.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title is limited to one line and ends in an ellipsis when too long.
                ZebraText(
                    text = title,
                    fontWeight = 1,
                    maxLines = 1,
                    color = Color(0xFF222222),
                    fontSize = fs(16),
                    overflow = TextOverflow.Ellipsis
                )
                // Fixed gap between title and subtitle, scaled like the rest.
                Spacer(modifier = Modifier.height(height = 7.dp * scale))
                // The subtitle may wrap to two lines before it is cut with an ellipsis.
                ZebraText(
                    text = subtitle,
                    maxLines = 2,
                    color = Color(0x99222222),
                    fontSize = fs(12),
                    overflow = TextOverflow.Ellipsis
                )
                // This gap is always added, even when the countdown row below is not shown.
                Spacer(modifier = Modifier.height(height = 6.dp * scale))

                // The row appears if either part exists. With no countdown elements but a limit
                // count, it holds only the lightning icon and the count text.
                val hasTimeLayout =
                    limitTimeTextElements.isNotEmpty() || !limitCountText.isNullOrEmpty()
                // The orange pill's height is fixed at 18dp times scale, and its width follows its
                // contents.
                if (hasTimeLayout) {
                    // 限时倒计时行
                    Row(
                        modifier = Modifier
                            .height(height = 18.dp * scale)
                            .background(
                                brush = Brush.horizontalGradient(
                                    listOf(
                                        Color(0xFFFF8000),
                                        Color(0xFFFFA325),
                                    )
                                ),
                                shape = RoundedCornerShape(4.dp * scale)
                            )
                            .padding(horizontal = 4.dp * scale),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Lightning icon at the start of the countdown pill.
                        ZebraImage(
                            model = DrawableIds.trial_course_sale_card_tag_lighting,
                            modifier = Modifier.size(
                                width = 7.dp * scale,
                                height = 10.dp * scale
                            )
                        )
                        // Gap between the icon and the first text element.
                        Spacer(modifier = Modifier.width(3.dp * scale))

                        // Texts in this Row use alignByBaseline, so monospace and regular faces
                        // share one baseline instead of lining up by their tops.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Elements render in list order. Per the doc comment, "03:31:18:25" is
                            // one element for hours, minutes and seconds and another for the
                            // milliseconds.
                            if (limitTimeTextElements.isNotEmpty()) {
                                // Each element chooses its own equalWidth, so only the parts that
                                // need a monospace face get it.
                                limitTimeTextElements.forEach {
                                    CountdownText(
                                        textFlow = it.textFlow,
                                        color = Color.White,
                                        fontSize = fs(12),
                                        equalWidth = it.equalWidth,
                                        modifier = Modifier.alignByBaseline(),
                                    )
                                }
                            }
                            // The spacer is added together with the text, so there is no trailing
                            // gap when no count is given.
                            if (!limitCountText.isNullOrEmpty()) {
                                Spacer(modifier = Modifier.width(4.dp * scale))
                                ZebraText(
                                    text = limitCountText,
                                    modifier = Modifier.alignByBaseline(),
                                    fontWeight = 1,
                                    color = Color.White,
                                    fontSize = fs(12),
                                )
                            }
                        }
                    }
                }
            }
            // Pinned to the bottom padding edge of the right Box and shifted by priceOffsetX,
            // computed above.
            Row(
                modifier = Modifier
                    .align(alignment = Alignment.BottomCenter)
                    .fillMaxWidth()
                    .offset(x = priceOffsetX, y = 0.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // This color is shared by the price and the discount tag text.
                val priceColor = Color(0xFFFF3333)
                // The line height is set below the font size, which tightens the vertical space
                // the price takes in the row.
                ZebraText(
                    text = price,
                    fontWeight = 1,
                    color = priceColor,
                    fontSize = fs(20),
                    lineHeight = fs(18),
                )

                // The sub content and its leading 6dp gap appear only when the text is non-null
                // and non-empty.
                if (!subContent.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.width(width = 6.dp * scale))
                    ZebraText(
                        text = subContent,
                        color = Color(0x66000000),
                        fontSize = fs(12)
                    )
                }

                // The discount tag and its 5dp gap are skipped for an empty string.
                if (discountText.isNotEmpty()) {
                    Spacer(modifier = Modifier.width(width = 5.dp * scale))
                    // The tag's corners differ: large top-start, small top-end and bottom-start,
                    // medium bottom-end, all scaled.
                    Box(
                        modifier = Modifier
                            .height(height = 18.dp * scale)
                            .clip(
                                shape = RoundedCornerShape(
                                    topStart = 8.dp * scale,
                                    topEnd = 2.dp * scale,
                                    bottomEnd = 6.dp * scale,
                                    bottomStart = 2.dp * scale,
                                )
                            )
                            .background(color = Color(0xFFFFF5F8))
                            .padding(horizontal = 4.dp * scale, vertical = 2.dp * scale),
                    ) {
                        // Centered in the tag box with a smaller font than the price and the same
                        // red.
                        ZebraText(
                            text = discountText,
                            modifier = Modifier.align(Alignment.Center),
                            color = priceColor,
                            fontSize = fs(11),
                            lineHeight = fs(14)
                        )
                    }
                }
            }
        }
    }
}
