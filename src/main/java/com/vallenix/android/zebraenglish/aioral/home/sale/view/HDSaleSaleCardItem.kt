/*
 * Renders one sale card as a grid item and picks the trial or system course layout from cardType.
 * The card's promotion activity list becomes a flow, and that flow is collected into state. The
 * state feeds the sale tag, the sold-out flag and the limited-count text. It also feeds the
 * countdown elements, which tick from the view model's countdownNowFlow. Clicks and exposure are
 * reported through the two callbacks, each with this card.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.vallenix.android.zebraenglish.aioral.home.sale.data.OralSectionCard
import com.vallenix.android.zebraenglish.aioral.home.sale.utils.toLimitTimeTextElement
import com.vallenix.android.zebraenglish.aioral.home.sale.utils.getCurrentActivityInfoFlow
import com.vallenix.android.zebraenglish.aioral.home.sale.utils.getLimitCountTagIfLimited
import com.vallenix.android.zebraenglish.aioral.home.sale.viewmodel.HomeSaleViewModel

/**
 * 销售卡片内容（cardType 5 为体验课卡片，6 为系统课卡片）。
 */
internal class HDSaleSaleCardItem(
    private val card: OralSectionCard,
    private val viewModel: HomeSaleViewModel,
    private val trialWidth: Float,
    private val systemWidth: Float,
    private val onSaleCardClick: (OralSectionCard) -> Unit,
    private val onSaleCardExpose: (OralSectionCard) -> Unit
) {
    @Composable
    fun LazyGridItemScope.Content() {
        // The scope passed to getCurrentActivityInfoFlow is cancelled when this item leaves the
        // composition.
        val coroutineScope = rememberCoroutineScope()
        // Keyed on the activity list, so the flow is rebuilt only when that list changes, not on
        // every recomposition.
        val activityInfoFlow = remember(card.promotionActivityInfos) {
            getCurrentActivityInfoFlow(card.promotionActivityInfos, coroutineScope)
        }
        // Collection pauses while the lifecycle is below STARTED. A null value means there is no
        // current activity: the card then gets an empty tag, is not marked sold out, and shows no
        // countdown or count text.
        val currentActivityInfo by activityInfoFlow.collectAsStateWithLifecycle()
        // Recomputed only when the current activity changes. With no activity the countdown list
        // is empty.
        val countdownElements = remember(currentActivityInfo) {
            currentActivityInfo?.let {
                toLimitTimeTextElement(it, viewModel.countdownNowFlow)
            } ?: emptyList()
        }
        Box(modifier = Modifier.wrapContentSize(Alignment.TopStart)) {
            // Any cardType other than 5 or 6 draws nothing, which leaves the cell empty.
            when (card.cardType) {
                5 -> TrialCourseSaleCard(
                    widthInDp = trialWidth.dp,
                    imageUrl = card.imgUrl,
                    saleStateDesc = currentActivityInfo?.activityTag ?: "",
                    saleStateSoldOut = currentActivityInfo?.isStateSoldOut() ?: false,
                    title = card.title ?: "",
                    subtitle = card.subTitle ?: "",
                    limitTimeTextElements = countdownElements,
                    limitCountText = currentActivityInfo?.getLimitCountTagIfLimited() ?: "",
                    price = card.content ?: "",
                    subContent = card.subContent,
                    discountText = card.tag ?: "",
                    onClick = { onSaleCardClick(card) },
                    onExpose = { onSaleCardExpose(card) }
                )
                // Gets the same inputs as the trial card except subtitle, and takes its width from
                // systemWidth.
                6 -> SystemCourseSaleCard(
                    widthInDp = systemWidth.dp,
                    imageUrl = card.imgUrl,
                    saleStateDesc = currentActivityInfo?.activityTag ?: "",
                    saleStateSoldOut = currentActivityInfo?.isStateSoldOut() ?: false,
                    title = card.title ?: "",
                    limitTimeTextElements = countdownElements,
                    limitCountText = currentActivityInfo?.getLimitCountTagIfLimited() ?: "",
                    price = card.content ?: "",
                    subContent = card.subContent,
                    discountText = card.tag ?: "",
                    onClick = { onSaleCardClick(card) },
                    onExpose = { onSaleCardExpose(card) }
                )
                else -> Unit
            }
        }
    }
}
