/*
 * Holds fixed composable content blocks as singleton fields, so the same lambda instances can be
 * handed to lazy grid and lazy list item builders instead of being built again. The grid blocks
 * take LazyGridItemScope and the list blocks take LazyItemScope, so each block fits only the
 * matching item slot.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsMissionListViews {
    @JvmField
    val `lambda-1`: @Composable LazyGridItemScope.() -> Unit = { NoMoreFooterView() }

    @JvmField
    val `lambda-2`: @Composable LazyGridItemScope.() -> Unit = { LoadingMoreView() }

    @JvmField
    val `lambda-3`: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(44.dp)) }

    @JvmField
    val `lambda-4`: @Composable LazyItemScope.() -> Unit = { PhoneGroupIntervalView() }

    @JvmField
    val `lambda-5`: @Composable LazyItemScope.() -> Unit = { NoMoreFooterView() }

    @JvmField
    val `lambda-6`: @Composable LazyItemScope.() -> Unit = { LoadingMoreView() }
}
