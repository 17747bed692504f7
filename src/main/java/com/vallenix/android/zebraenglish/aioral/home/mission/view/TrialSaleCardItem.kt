/*
 * Does the same as SystemSaleCardItem, but for the trial sale card view. One unit and its sale
 * card become a lazy list item, the title and new-tag flag are read from the unit, and isHD is
 * fixed to false.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralSaleCard
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUserMission

/**
 * [TrialSaleCardView] 懒加载视图
 */
internal class TrialSaleCardItem(
    private val unit: AiOralUnit,
    private val saleCard: AiOralSaleCard,
    private val isScrollingProvider: () -> Boolean,
    private val onClickSaleCard: (AiOralUnit, AiOralSaleCard) -> Unit,
    private val onExposure: (AiOralUnit, AiOralUserMission?) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        TrialSaleCardView(
            isHD = false,
            title = unit.title,
            showNewTag = unit.showNewTag,
            saleCard = saleCard,
            onClick = { onClickSaleCard(unit, saleCard) },
            onExposure = { onExposure(unit, null) },
            isScrollingProvider = isScrollingProvider,
        )
    }
}
