package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralSaleCard
import com.vallenix.android.zebraenglish.aioral.home.sale.utils.createLimitTimeTextElementList
import com.vallenix.android.zebraenglish.aioral.home.sale.utils.getCurrentActivityInfoFlow
import com.vallenix.android.zebraenglish.aioral.home.sale.utils.getLimitCountTagIfLimited
import com.vallenix.android.zebraenglish.aioral.home.sale.view.TrialCourseSaleCard
import com.vallenix.android.zebraenglish.compose.util.trackExposure
import unnamed.roundClip

/**
 * Sale card for the trial course, titled with an optional new tag, with a debounced click on the
 * whole card and exposure tracking.
 */
@Composable
private fun TrialSaleCardView(
    isHD: Boolean,
    title: String,
    showNewTag: Boolean,
    saleCard: AiOralSaleCard,
    onClick: () -> Unit,
    isScrollingProvider: () -> Boolean,
    onExposure: () -> Unit
) {
    // On HD screens the card is scaled from a 335dp card on a 1024dp-wide screen, e.g. a
    // 1280dp-wide screen gives 1280 / 1024 * 335 = 418.75dp.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.toFloat()
    BoxWithConstraints {
        // 大屏下宽度强制留白: 按照 baseline 来的 (1024) -> 335 / 标准(正常屏幕) -> maxWidth (留白为0)
        val cardWidth = if (isHD) (screenWidthDp / 1024 * 335).dp else maxWidth
        // The top padding comes before the width, clip and background, so the 32dp gap sits
        // outside the rounded gradient.
        val modifier =
            Modifier
                .padding(top = 32.dp)
                .width(cardWidth)
                .roundClip(10)
                .background(
                    Brush.linearGradient(
                        listOf(
                            Color(0xFFEAEEFE),
                            Color(0xFFE0E8FF)
                        )
                    )
                )
                .composed {
                    // Click without ripple; clicks within debounceTime of the last accepted one are ignored
                    var lastClickTime by remember { mutableStateOf(0L) }
                    // The check is strictly greater, so a click exactly 500ms after the last
                    // accepted one is still ignored. Starting from 0 lets the first click through.
                    val debounceTime = 500L
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = true,
                        onClickLabel = null,
                        role = null,
                        onClick = {
                            val currentTime = System.currentTimeMillis()
                            if (currentTime - lastClickTime > debounceTime) {
                                onClick()
                                // Only accepted clicks move the window, so rapid ignored taps do
                                // not keep extending it.
                                lastClickTime = currentTime
                            }
                        }
                    )
                }.trackExposure(isScrollingProvider, onExposure)
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SaleCardTitleView(title, showNewTag)
            val scope = rememberCoroutineScope()
            // Keyed on the activity list, so the flow is rebuilt only when that list changes. Its
            // scope is cancelled when this card leaves composition.
            val currentActivityInfoFlow = remember(saleCard.materialInfo?.materialInfo?.promotionActivityInfos) {
                getCurrentActivityInfoFlow(
                    saleCard.materialInfo?.materialInfo?.promotionActivityInfos,
                    scope
                )
            }
            val currentActivityInfo by currentActivityInfoFlow.collectAsState()
            val lifecycleOwner = LocalLifecycleOwner.current
            // Rebuilt whenever the current activity changes. It is empty when there is no
            // activity.
            val limitTimeTextElementList = remember(currentActivityInfo) {
                currentActivityInfo?.let { activityInfo ->
                    createLimitTimeTextElementList(
                        activityInfo,
                        scope,
                        lifecycleOwner.lifecycle
                    )
                } ?: emptyList()
            }
            // The 1dp inset on the sides and bottom leaves the card's gradient showing as an edge
            // around the content.
            Box(
                modifier = Modifier.padding(horizontal = 1.dp).padding(bottom = 1.dp),
                contentAlignment = Alignment.TopStart
            ) {
                TrialCourseSaleCard(
                    cardWidth,
                    smallImageUrl = saleCard.materialBody?.smallImageUrl,
                    activityTag = currentActivityInfo?.activityTag ?: "",
                    activityEnded = currentActivityInfo?.isStateSoldOut() ?: false,
                    productName = saleCard.materialBody?.productName ?: "",
                    productDesc = saleCard.materialBody?.productDesc ?: "",
                    limitTimeTextElementList = limitTimeTextElementList,
                    limitCountTag = currentActivityInfo?.let { activityInfo ->
                        getLimitCountTagIfLimited(
                            activityInfo
                        )
                    } ?: "",
                    price = saleCard.materialBody?.priceWithRMBSignal.toString(),
                    originalPrice = saleCard.materialBody?.subContent,
                    tag = saleCard.materialBody?.tag ?: "",
                    onCardClick = onClick
                )
            }
        }
    }
}
