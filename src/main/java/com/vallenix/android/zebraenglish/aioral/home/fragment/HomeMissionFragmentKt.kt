/*
 * Shows the mission home screen: a header image, a single state-driven body and two scroll-linked
 * titles stacked in one Box, with later children drawn over earlier ones. The body is chosen from
 * login state, flags derived from AiOralMissionProvider and the learn request result. The list's
 * LazyListState is created here and shared between the mission list and the title logic. Scroll
 * position becomes a percentage that fades the large title out and the sticky title in.
 */
package com.vallenix.android.zebraenglish.aioral.home.fragment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUserMission
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralSaleCard
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import com.vallenix.android.zebraenglish.aioral.home.mission.view.PhoneMissionListView
import com.vallenix.android.zebraenglish.aioral.home.mission.view.MissionListUpgradeView
import com.vallenix.android.zebraenglish.aioral.home.mission.view.MissionListLoginView
import com.vallenix.android.zebraenglish.aioral.home.ui.CommonEmptyView
import com.vallenix.android.zebraenglish.aioral.home.ui.CommonFailedView
import com.vallenix.android.zebraenglish.aioral.home.ui.LoadingView
import com.vallenix.android.zebraenglish.aioral.home.ui.StickyTitleView
import com.vallenix.android.zebraenglish.compose.ui.Style
import com.vallenix.android.zebraenglish.compose.ui.ZebraPullRefresh
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import unnamed.AiOralMissionProvider
import unnamed.AppInfo
import unnamed.DrawableIds
import unnamed.StringResourceIds
import unnamed.VersionComparator
import unnamed.isEmptyLearnData
import unnamed.toDisplayData
import unnamed.toSp

@Composable
fun HomeMissionView(
    uiState: AiOralMissionProvider,
    scrollToTop: Flow<Unit>,
    onClickLogin: () -> Unit,
    onClickMission: (AiOralUnit, AiOralUserMission) -> Unit,
    onClickSaleCard: (AiOralUnit, AiOralSaleCard) -> Unit,
    onClickStudyPlan: (AiOralUnit) -> Unit,
    onClickUpgrade: () -> Unit,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onExposure: (AiOralUnit, AiOralUserMission?) -> Unit,
    onScrollToTopChanged: (Boolean) -> Unit,
) {
    Box(Modifier.fillMaxSize(), Alignment.TopStart) {
        Image(
            painter = painterResource(id = DrawableIds.home_mission_header),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )

        // 当前版本低于最低版本时需要升级
        val showUpgrade by remember {
            derivedStateOf {
                // If there is no version info or no minVersion, this yields false, so no upgrade
                // prompt is shown.
                uiState.getVersionInfo()?.minVersion?.let {
                    VersionComparator.compare(AppInfo.getPackageInfo().versionName, it) < 0
                } ?: false
            }
        }
        // 加载态的具体逻辑
        val showLoading by remember {
            derivedStateOf {
                // True when isFinished() returns true and the learn data is empty; in the when
                // below it is checked before the upgrade, failed and list branches.
                uiState.isFinished() && uiState.getLearnData().isEmptyLearnData()
            }
        }
        // 加载失败的逻辑
        val showFailed by remember {
            derivedStateOf {
                // Needs isFinished() to be false, empty learn data and an Error request; any other
                // request type leaves this false.
                uiState.isFinished().not() && uiState.getLearnData().isEmptyLearnData() && uiState.getLearnRequest() is Request.Error
            }
        }
        // 请求完成且列表为空的逻辑
        val showEmpty by remember {
            derivedStateOf {
                uiState.isFinished().not() && uiState.getLearnData().isEmptyLearnData() && uiState.getLearnRequest() is Request.Success<*>
            }
        }
        // Created outside the when so the list and the title scroll logic read the same scroll
        // position, and it survives branch switches.
        val listState = rememberLazyListState()
        // Branch order matters: the first matching case wins, so the login view hides every other
        // state and loading hides upgrade.
        when {
            // 未登录
            !uiState.getLoginState().login -> {
                MissionListLoginView(onClickLogin)
            }
            // 请求中
            showLoading -> LoadingView()
            showUpgrade -> MissionListUpgradeView(uiState.getVersionInfo()?.text, onClickUpgrade)

            // 请求失败 || 接口异常
            showFailed -> CommonFailedView(onRefresh)

            // 已登录且学习数据不为空
            uiState.getLoginState().login && !showEmpty -> {
                val refreshing = remember {
                    derivedStateOf {
                        // Pull-refresh's refreshing flag follows isFinished() directly.
                        uiState.isFinished()
                    }
                }
                val unitList by remember {
                    derivedStateOf {
                        // Drops null units and units whose isEmpty() is true. A null learn data,
                        // display data or unit list gives an empty list.
                        uiState.getLearnData()?.toDisplayData()?.unitVoList?.filterNotNull()?.filter { !it.isEmpty() }
                            ?: emptyList()
                    }
                }
                Box(Modifier.fillMaxSize()) {
                    ZebraPullRefresh(
                        refreshing = refreshing.value,
                        onRefresh = onRefresh,
                        modifier = Modifier.fillMaxSize(),
                        style = Style.COLORFUL,
                        distanceFraction = 88.dp,
                    ) {
                        // Recomputed on each recomposition of the refresh content, not remembered.
                        // It keeps only non-null notices whose content is neither null nor empty.
                        val noticePinnedDescList = uiState.getLearnData()?.noticePinnedDescList?.filterNotNull()?.filter { !it.content.isNullOrEmpty() } ?: emptyList()
                        PhoneMissionListView(
                            listState = listState,
                            refreshing = refreshing.value,
                            unitList = unitList,
                            noticeList = noticePinnedDescList,
                            refreshRequest = uiState.getLearnRequest(),
                            loadMoreRequest = uiState.getRetryRequest(),
                            hasMore = uiState.hasCachedData(),
                            scrollToTop = scrollToTop,
                            onClickMission = onClickMission,
                            onClickSaleCard = onClickSaleCard,
                            onClickStudyPlan = onClickStudyPlan,
                            onLoadMore = onLoadMore,
                            onExposure = onExposure,
                            onScrollToTopChanged = onScrollToTopChanged,
                        )
                    }
                }
            }

            //登录态下数据为空
            else -> CommonEmptyView()
        }

        // 顶部标题随滑动百分比变化的明暗度逻辑
        val density = LocalDensity.current
        // Keyed on listState, so collection restarts if that state object changes. The value
        // starts at 0 before the first emission.
        val titleScrollPercent by produceState(0F, listState) {
            snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
                .map { (index, offset) ->
                    if (index > 0) {
                        1F
                    } else {
                        with(density) { offset.toDp().value } / 44F
                    }
                }
                .distinctUntilChanged()
                .collect {
                    value = it
                }
        }

        // 标题完全滑出前吸顶标题保持透明
        StickyTitleView(stringResource(id = StringResourceIds.home_tab_learn)) {
            // For example, at 0.5 the sticky title stays at 0. Once the value reaches 1 or more,
            // that value is passed through unchanged.
            if (titleScrollPercent < 1f) 0f else titleScrollPercent
        }

        // Passing a lambda means the state is read inside TitleView, so scroll changes recompose
        // only that title.
        TitleView { titleScrollPercent }
    }
}

@Composable
fun TitleView(scrollPercentProvider: () -> Float) {
    // The title moves up 44dp per unit of scroll percent and its alpha falls by the same amount.
    // At 0.5 it sits 22dp higher with alpha 0.5. The extra 64dp top and 20dp side padding are
    // applied after the offset.
    ZebraText(
        text = stringResource(id = StringResourceIds.home_tab_learn),
        modifier = Modifier
            .offset(y = 44.dp * (-scrollPercentProvider()))
            .alpha(1F - scrollPercentProvider())
            .padding(top = 64.dp)
            .padding(horizontal = 20.dp),
        1,
        color = Color(0xFF222222),
        fontSize = 24.dp.toSp(),
    )
}
