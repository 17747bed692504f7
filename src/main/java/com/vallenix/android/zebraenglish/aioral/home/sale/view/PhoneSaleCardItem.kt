/*
 * Renders one sale card as a lazy list item, picking a trial-course layout or a system-course
 * layout from the card's numeric type. It derives the currently active promotion from the card's
 * promotion list through a flow tied to a composition-scoped coroutine. It then derives countdown
 * text elements from that promotion and the view model's countdown clock. Both derived values feed
 * whichever card composable is drawn, and missing card or promotion fields fall back to empty
 * strings, empty lists or false.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.vallenix.android.zebraenglish.aioral.home.sale.data.OralSectionCard
import com.vallenix.android.zebraenglish.aioral.home.sale.utils.toLimitTimeTextElement
import com.vallenix.android.zebraenglish.aioral.home.sale.utils.getCurrentActivityInfoFlow
import com.vallenix.android.zebraenglish.aioral.home.sale.utils.getLimitCountTagIfLimited
import com.vallenix.android.zebraenglish.aioral.home.sale.viewmodel.HomeSaleViewModel

// ================== Phone Performer ==================

internal class PhoneSaleCardItem(
    private val card: OralSectionCard,
    private val model: HomeSaleViewModel,
    private val trialWidth: Dp,
    private val systemWidth: Dp,
    private val onSaleCardClick: (OralSectionCard) -> Unit,
    private val onSaleCardExpose: (OralSectionCard) -> Unit,
    ) {

    @Composable
    fun LazyItemScope.Content() {
        // This scope is cancelled when the item leaves composition, so any work started in it
        // through the flow builder below does not outlive the card.
        val coroutineScope = rememberCoroutineScope()
        // Keyed on the promotion list, so the flow is rebuilt only when that list changes and is
        // reused across ordinary recompositions.
        val infoFlow = remember(card.promotionActivityInfos) {
            getCurrentActivityInfoFlow(card.promotionActivityInfos, coroutineScope = coroutineScope)
        }
        // Collection pauses while the lifecycle is below STARTED; a null value means no current
        // promotion, which the fallbacks below turn into an empty tag, not sold out and no limit
        // text.
        val currentActivityInfo by infoFlow.collectAsStateWithLifecycle()
        // Recomputed whenever the current promotion changes; with no promotion this stays null and
        // the cards below receive an empty list of time elements.
        val milliSecondsFlow = remember(currentActivityInfo) {
            currentActivityInfo?.let { toLimitTimeTextElement(it, model.countdownNowFlow) }
        }

        Box(
            modifier = Modifier.wrapContentSize(Alignment.TopStart),
            contentAlignment = Alignment.TopStart,
        ) {
            // Any card type other than 5 or 6 draws nothing, leaving an empty wrap-content Box in
            // the list.
            when (card.cardType) {
                // Only the trial card receives a subtitle; both layouts otherwise take the same
                // promotion-derived values.
                5 -> TrialCourseSaleCard(
                    widthInDp = trialWidth,
                    imageUrl = card.imgUrl,
                    saleStateDesc = currentActivityInfo?.activityTag.orEmpty(),
                    saleStateSoldOut = currentActivityInfo?.isStateSoldOut() ?: false,
                    title = card.title ?: "",
                    subtitle = card.subTitle ?: "",
                    limitTimeTextElements = milliSecondsFlow ?: emptyList(),
                    limitCountText = currentActivityInfo?.getLimitCountTagIfLimited().orEmpty(),
                    price = card.content ?: "",
                    subContent = card.subContent,
                    discountText = card.tag ?: "",
                    onClick = { onSaleCardClick(card) },
                    onExpose = { onSaleCardExpose(card) },
                )
                // The system card uses its own width and has no subtitle parameter.
                6 -> SystemCourseSaleCard(
                    widthInDp = systemWidth,
                    imageUrl = card.imgUrl,
                    saleStateDesc = currentActivityInfo?.activityTag.orEmpty(),
                    saleStateSoldOut = currentActivityInfo?.isStateSoldOut() ?: false,
                    title = card.title ?: "",
                    limitTimeTextElements = milliSecondsFlow ?: emptyList(),
                    limitCountText = currentActivityInfo?.getLimitCountTagIfLimited().orEmpty(),
                    price = card.content ?: "",
                    subContent = card.subContent,
                    discountText = card.tag ?: "",
                    onClick = { onSaleCardClick(card) },
                    onExpose = { onSaleCardExpose(card) },
                )
            }
        }
    }
}
