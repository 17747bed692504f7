/*
 * Draws a white 76dp tab bar in Jetpack Compose. TabBarView reads the tab list from
 * HomeTabViewModel, shows each visible tab as an equal-width TabItem and sends taps back through
 * changeTab. TabItem draws one tab: a 24dp icon slot, optional red-dot and new-tag badges placed
 * against that icon, and a label. One flag per state switches both the icon slot and the label
 * between the tab's normal content and a scroll-to-top variant, with animated transitions.
 */
package com.vallenix.android.zebraenglish.aioral.home.fragment

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel

import com.vallenix.android.zebraenglish.aioral.home.uistate.TabUiState
import com.vallenix.android.zebraenglish.aioral.home.viewmodel.HomeTabViewModel
import com.vallenix.android.zebraenglish.compose.ui.ZebraImage
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import com.vallenix.android.zebraenglish.compose.ui.noRippleClickable

import unnamed.DrawableIds
import unnamed.HomeTabViewModelFactory
import unnamed.StringResourceIds
import unnamed.addVerticalSpacer
import unnamed.toSp
import unnamed.dpToSp

/**
 * The default view model comes from the nearest ViewModelStoreOwner and is built by the factory
 * only when none exists yet, so every call from the same owner shares one instance.
 */
@Composable
fun TabBarView(viewModel: HomeTabViewModel = viewModel(factory = HomeTabViewModelFactory(LocalSavedStateRegistryOwner.current))) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(76.dp)
            .background(Color.White),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Collecting as state makes the row recompose whenever the flow emits a new tab list.
        val tabUiState = viewModel.tabUiStatesState.collectAsState().value
        // Hidden tabs are dropped before layout, so only the remaining tabs split the width. With
        // four visible tabs, weight(1f) gives each a quarter.
        tabUiState.filter { it.isVisible }.forEach {
            TabItem(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .noRippleClickable {
                        // The tab does not change its own look here. A new selection only appears
                        // when tabUiStatesState emits an updated list.
                        viewModel.changeTab(it.tabInfo.homePageTab)
                    },
                tabState = it
            )
        }
    }
}

@Composable
fun TabItem(modifier: Modifier, tabState: TabUiState) {
    // Keyed on tabState, the flag is recomputed only when a different state arrives. It needs both
    // conditions. For example, showScrollToTop true on an unselected tab still gives false, so the
    // normal icon and name show.
    val showScrollToTop = remember(tabState) { tabState.showScrollToTop && tabState.isSelected }
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(10.dp))
        ConstraintLayout {
            // The badge references are used only when their badge is shown.
            val (iconIv, iconRedDot, iconNewTag) = createRefs()

            Box(
                modifier = Modifier
                    .size(24.dp)
                    .constrainAs(iconIv) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    },
                contentAlignment = Alignment.TopStart,
            ) {
                // The qualified call picks the overload without a scope receiver, instead of the
                // ColumnScope variant the enclosing Column would otherwise supply. Exit runs 0 to
                // 200ms and enter waits 200ms, then runs 200 to 400ms, so the two icons never
                // overlap in the 24dp box. Each one scales between 0.7 and full size.
                androidx.compose.animation.AnimatedVisibility(
                    visible = showScrollToTop,
                    enter = fadeIn(tween(200, 200)) + scaleIn(tween(200, 200), initialScale = 0.7f),
                    exit = fadeOut(tween(200, 0)) + scaleOut(tween(200, 0), targetScale = 0.7f)
                ) {
                    scrollToTopIconLambda()
                }
                // Its visibility is the inverse of the block above, so exactly one icon is
                // targeted at any time.
                androidx.compose.animation.AnimatedVisibility(
                    visible = !showScrollToTop,
                    enter = fadeIn(tween(200, 200)) + scaleIn(tween(200, 200), initialScale = 0.7f),
                    exit = fadeOut(tween(200, 0)) + scaleOut(tween(200, 0), targetScale = 0.7f)
                ) {
                    // fillMaxSize makes the tab icon take the whole 24dp box.
                    Image(
                        painter = painterResource(id = tabState.iconDrawable),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                    )
                }
            }

            if (tabState.showRedDot) {
                // The 10dp dot is positioned against the icon's top-end corner using the two
                // margins below.
                ZebraImage(
                    id = DrawableIds.ic_home_tab_red_dot,
                    modifier = Modifier
                        .size(10.dp)
                        .constrainAs(iconRedDot) {
                            top.linkTo(iconIv.top, 1.dp)
                            end.linkTo(iconIv.end, -(1).dp)
                        }
                )
            }
            if (tabState.showNewTag) {
                // The 28 by 16dp tag is anchored to the same corner, with larger offsets than the
                // dot.
                ZebraImage(
                    id = DrawableIds.ic_home_tab_new,
                    modifier = Modifier
                        .size(28.dp, 16.dp)
                        .constrainAs(iconNewTag) {
                            top.linkTo(iconIv.top, -4.dp)
                            end.linkTo(iconIv.end, -(17).dp)
                        })
            }
        }
        addVerticalSpacer(2, Modifier)
        // A fixed 40dp slot centers both labels in the same place, so swapping them does not
        // change the slot's width.
        Box(Modifier.width(40.dp), contentAlignment = Alignment.Center) {
            // The label uses a shorter 80ms enter delay than the icon. The outgoing text fades
            // over 0 to 200ms and the incoming one over 80 to 280ms, so the two overlap briefly as
            // a cross-fade.
            androidx.compose.animation.AnimatedVisibility(
                visible = showScrollToTop,
                enter = fadeIn(tween(200, 80)),
                exit = fadeOut(tween(200, 0))
            ) {
                ZebraText(
                    text = stringResource(id = StringResourceIds.home_tab_scroll_to_top),
                    textAlignMiddle = tabState.isSelected,
                    fontSize = 10.dp.toSp(),
                    textColor = colorResource(tabState.textColor)
                )
            }
            androidx.compose.animation.AnimatedVisibility(
                visible = !showScrollToTop,
                enter = fadeIn(tween(200, 80)),
                exit = fadeOut(tween(200, 0))
            ) {
                // The name takes the same color and alignment from tabState as the scroll-to-top
                // text, so only the string changes between them.
                ZebraText(
                    text = stringResource(id = tabState.tabInfo.name),
                    textAlignMiddle = tabState.isSelected,
                    fontSize = 10.dp.toSp(),
                    textColor = colorResource(tabState.textColor)
                )
            }
        }
    }
}
