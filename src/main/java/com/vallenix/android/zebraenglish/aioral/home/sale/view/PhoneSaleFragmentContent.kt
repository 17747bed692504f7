package com.vallenix.android.zebraenglish.aioral.home.sale.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.aioral.home.ui.CommonSloganView

/**
 * Fixed-height spacer items for lazy lists; each name gives the height in dp.
 */
val spacer110Lambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(110.dp))
}

val spacer16Lambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(16.dp))
}

val spacer12Lambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(12.dp))
}

val spacer32Lambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(32.dp))
}

/**
 * List-item counterpart of the grid slogan item; renders only the shared slogan view.
 */
val homeCommonViewsLambda: @Composable LazyItemScope.() -> Unit = {
    CommonSloganView()
}
