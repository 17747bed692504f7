/*
 * Holds the misc home screen's UI state and click callbacks, and passes them to HomeMiscView when
 * invoked during composition. The callbacks are forwarded unchanged, though several are renamed on
 * the way: onClickItem becomes onClickCategory, and the oral-ability info and card handlers become
 * onClickOralInfo and onClickOralCard.
 */
package com.vallenix.android.zebraenglish.aioral.home.misc

import androidx.compose.runtime.Composable
import com.vallenix.android.zebraenglish.aioral.home.misc.data.LearnDataModel
import com.vallenix.android.zebraenglish.aioral.home.misc.data.MiscItem
import com.vallenix.android.zebraenglish.aioral.home.misc.data.OralAbility
import unnamed.MiscStateHolder

internal class HomeMiscViewContent(
    private val miscUiState: MiscStateHolder,
    private val onClickProfile: () -> Unit,
    private val onClickLogin: () -> Unit,
    private val onClickItem: (MiscItem) -> Unit,
    private val onClickBack: () -> Unit,
    private val onClickOralAbilityInfo: (OralAbility) -> Unit,
    private val onClickOralAbilityCard: (OralAbility) -> Unit,
    private val onClickLearnDataItem: (LearnDataModel) -> Unit,
) {

    /**
     * Because invoke is composable, callers can build this object once and call it like a
     * composable function; it keeps no state beyond its constructor values.
     */
    @Composable
    operator fun invoke() {
        HomeMiscView(
            uiState = miscUiState,
            onClickProfile = onClickProfile,
            onClickLogin = onClickLogin,
            onClickCategory = onClickItem,
            onClickBack = onClickBack,
            onClickOralInfo = onClickOralAbilityInfo,
            onClickOralCard = onClickOralAbilityCard,
            onClickLearnDataItem = onClickLearnDataItem,
        )
    }
}
