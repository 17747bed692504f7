package com.vallenix.android.zebraenglish.aioral.home.sale.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.vallenix.android.zebraenglish.aioral.home.ui.CommonSloganView

/**
 * Grid-item content that renders only the shared slogan view.
 */
val hdSaleItemLambda: @Composable LazyGridItemScope.() -> Unit = {
    CommonSloganView()
}
