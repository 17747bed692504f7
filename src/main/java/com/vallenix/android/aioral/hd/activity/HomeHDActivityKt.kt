package com.vallenix.android.aioral.hd.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.vallenix.android.aioral.hd.data.HDTopBanner
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralSaleCard
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUserMission
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import com.vallenix.android.zebraenglish.aioral.home.mission.view.HDMissionGridListView
import com.vallenix.android.zebraenglish.aioral.home.mission.view.MissionListLoginView
import com.vallenix.android.zebraenglish.aioral.home.mission.view.MissionListUpgradeView
import com.vallenix.android.zebraenglish.aioral.home.ui.CommonEmptyView
import com.vallenix.android.zebraenglish.aioral.home.ui.CommonFailedView
import com.vallenix.android.zebraenglish.aioral.home.ui.LoadingView
import com.vallenix.android.zebraenglish.compose.ui.Style
import com.vallenix.android.zebraenglish.compose.ui.ZebraImage
import com.vallenix.android.zebraenglish.compose.ui.ZebraPullRefresh
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import com.vallenix.android.zebraenglish.compose.util.exposure

import unnamed.AiOralMissionProvider
import unnamed.AppInfo
import unnamed.DrawableResourceIds
import unnamed.LoginState
import unnamed.StringResourceIds
import unnamed.VersionComparator
import unnamed.isEmptyLearnData
import unnamed.toDisplayData
import unnamed.toFontSize

@Composable
fun HomeHDView(
    uiState: AiOralMissionProvider,
    topBanners: State<List<HDTopBanner?>?>,
    onClickProfile: () -> Unit,
    onClickBanner: (HDTopBanner) -> Unit,
    onClickLogin: () -> Unit,
    onClickMission: (unit: AiOralUnit, mission: AiOralUserMission) -> Unit,
    onClickSaleCard: (unit: AiOralUnit, info: AiOralSaleCard?) -> Unit,
    onClickStudyPlan: (unit: AiOralUnit) -> Unit,
    onClickUpgrade: () -> Unit,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onExposure: (unit: AiOralUnit, mission: AiOralUserMission) -> Unit,
    onBannerExposure: (banner: HDTopBanner) -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // top part background
        Image(
            painterResource(id = DrawableResourceIds.home_hd_top_bg),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp),
            contentScale = ContentScale.FillBounds,
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(44.dp))
            Row(
                modifier = Modifier.padding(start = 36.dp, end = 33.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                PersonalInfoView(uiState.loginState, onClickProfile = onClickProfile)
                Spacer(modifier = Modifier.width((20).dp))
                TopBannersView(
                    topBanners = topBanners,
                    onClickBanner = onClickBanner,
                    onBannerExposure = onBannerExposure,
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            // bottom list
            Box(modifier = Modifier.fillMaxSize()) {
                // This is declared before the list, so the gradient is drawn behind it and fills
                // the whole area below the header.
                Spacer(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            brush = Brush.verticalGradient(
                                listOf(
                                    Color(0xFFF9FAFE),
                                    Color(0xFFF9FAFE).copy(alpha = 0.75f)
                                )
                            )
                        )
                )
                // The list is composed only when logged in. When logged out, the gradient stays
                // behind the login overlay drawn further down.
                if (uiState.loginState.isLogin) {
                    HDMissionListView(
                        uiState = uiState,
                        onClickMission = onClickMission,
                        onClickSaleCard = onClickSaleCard,
                        onClickStudyPlan = onClickStudyPlan,
                        onClickUpgrade = onClickUpgrade,
                        onRefresh = onRefresh,
                        onLoadMore = onLoadMore,
                        onExposure = onExposure,
                    )
                }
            }
        }

        // This is drawn last in the outer Box, so it sits on top of the header and the gradient
        // area.
        if (!uiState.loginState.isLogin) {
            MissionListLoginView(onClickLogin)
        }
    }
}

@Composable
fun PersonalInfoView(
    loginState: LoginState,
    onClickProfile: () -> Unit
) {
    Row(
        // click without ripple
        modifier = Modifier.composed {
            // Each modifier instance remembers its own interaction source inside composed. Passing
            // a null indication keeps clicks from drawing any feedback.
            val interactionSource = remember { MutableInteractionSource() }
            clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClickProfile
            )
        },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // avatar
        ZebraImage(
            data = if (loginState.isLogin) loginState.avatar else DrawableResourceIds.my_banma_photo,
            modifier = Modifier
                .size(52.dp)
                .clip(CircleShape),
            defaultId = DrawableResourceIds.my_banma_photo,
        )
        Spacer(modifier = Modifier.width(16.dp))
        ZebraText(
            text = if (loginState.isLogin) loginState.nickName.orEmpty() else stringResource(StringResourceIds.home_misc_click_to_login),
            maxLines = 1,
            fontSize = 22.dp.toFontSize(),
            color = Color(0xFF222222),
        )
        // The arrow icon only appears next to the login prompt text.
        if (!loginState.isLogin) {
            Spacer(modifier = Modifier.width(4.dp))
            ZebraImage(
                data = DrawableResourceIds.home_misc_header_to_login,
                modifier = Modifier.size(22.dp),
            )
        }
    }
}

// Top banners
@Composable
fun TopBannersView(
    topBanners: State<List<HDTopBanner?>?>,
    onClickBanner: (HDTopBanner) -> Unit,
    onBannerExposure: (HDTopBanner) -> Unit,
) {
    val scrollState = rememberScrollState()
    Row(
        modifier = Modifier
            .height(40.dp)
            .fillMaxWidth()
            .horizontalScroll(scrollState)
            .padding(end = 3.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.End),
        verticalAlignment = Alignment.Top
    ) {
        (topBanners.value?.filter { it?.imageUrl != null } ?: emptyList())
            .reversed()
            .forEach { banner ->
                if (banner != null) {
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .aspectRatio(banner.ratio?.toFloatOrNull() ?: 1f)
                            // click without ripple
                            .composed {
                                val interactionSource = remember { MutableInteractionSource() }
                                clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                ) { onClickBanner(banner) }
                            }
                            .exposure(
                                shouldReport = true,
                                isScrolling = { false },
                                onExposure = { onBannerExposure(banner) }
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        ZebraImage(
                            data = banner.imageUrl,
                            contentScale = ContentScale.FillHeight,
                            modifier = Modifier
                                .fillMaxSize(),
                        )
                        if (banner.redDot) {
                            Image(
                                painter = painterResource(id = DrawableResourceIds.ai_oral_mission_list_new_ic),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(30.dp, 16.dp)
                                    .align(Alignment.TopEnd)
                                    .offset(x = 3.dp, y = (-8).dp),
                            )
                        }
                    }
                }
            }
    }

    // scroll to end
    LaunchedEffect(key1 = topBanners.value) {
        scrollState.scrollTo(scrollState.maxValue)
    }
}

@Composable
fun HDMissionListView(
    uiState: AiOralMissionProvider,
    onClickMission: (unit: AiOralUnit, mission: AiOralUserMission) -> Unit,
    onClickSaleCard: (unit: AiOralUnit, info: AiOralSaleCard?) -> Unit,
    onClickStudyPlan: (unit: AiOralUnit) -> Unit,
    onClickUpgrade: () -> Unit,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onExposure: (unit: AiOralUnit, mission: AiOralUserMission) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The when below is ordered: loading wins over the upgrade prompt, the upgrade prompt
            // over the failure view, and the failure view over the list, so only the first true
            // flag decides what is shown.
            val showUpgrade by remember {
                derivedStateOf {
                    // A negative compare means the installed versionName sorts before minVersion,
                    // for example "1.2.0" against "1.3.0", which shows the upgrade prompt. With no
                    // versionInfo or no minVersion, the prompt is never shown.
                    uiState.versionInfo?.minVersion?.let { minVersion ->
                        VersionComparator.compare(
                            AppInfo.getPackageInfo().versionName,
                            minVersion
                        ) < 0
                    } ?: false
                }
            }

            val showLoading by remember {
                // The loading view is shown only while isFinished is true and learnData holds
                // nothing to display. Once data exists, the list is shown instead.
                derivedStateOf { uiState.isFinished && uiState.learnData.isEmptyLearnData() }
            }

            val showFailed by remember {
                // The failure and empty flags both need isFinished false and empty data. Only the
                // request type separates them: Error gives the retry view, Success gives the empty
                // view.
                derivedStateOf { !uiState.isFinished && uiState.learnData.isEmptyLearnData() && uiState.learnRequest is Request.Error }
            }

            val showEmpty by remember {
                derivedStateOf { !uiState.isFinished && uiState.learnData.isEmptyLearnData() && uiState.learnRequest is Request.Success }
            }

            when {
                showLoading -> LoadingView()

                showUpgrade -> MissionListUpgradeView(upgradeHint = uiState.versionInfo?.text, onClickUpgrade = onClickUpgrade)

                showFailed -> CommonFailedView(onClick = onRefresh)

                // When showEmpty is true, or the user is logged out, the else branch shows the
                // empty view.
                uiState.loginState.isLogin && !showEmpty -> {
                    // The same isFinished flag drives the pull-to-refresh spinner. The State
                    // itself goes to ZebraPullRefresh, and its current value goes to the grid.
                    val refreshing = remember {
                        derivedStateOf { uiState.isFinished }
                    }
                    val unitList by remember {
                        derivedStateOf {
                            // Units for which isEmpty() is true are dropped. Any null along the
                            // chain gives an empty list rather than null.
                            uiState.learnData?.toDisplayData()?.unitVoList?.filterNotNull()?.filter { !it.isEmpty() }
                                ?: emptyList()
                        }
                    }
                    Box(modifier = Modifier.fillMaxSize()) {
                        ZebraPullRefresh(
                            refreshing = refreshing.value,
                            onRefresh = onRefresh,
                            modifier = Modifier.fillMaxSize(),
                            style = Style.COLORFUL,
                            content = {
                                val noticeList = uiState.learnData
                                    ?.noticePinnedDescList
                                    ?.filterNotNull()
                                    ?.filter { !it.content.isNullOrEmpty() }
                                    ?: emptyList()
                                HDMissionGridListView(
                                    refreshing = refreshing.value,
                                    unitList = unitList,
                                    noticeList = noticeList,
                                    refreshRequest = uiState.learnRequest,
                                    loadMoreRequest = uiState.retryRequest,
                                    hasMore = uiState.hasCachedData(),
                                    onClickMission = onClickMission,
                                    onClickSaleCard = onClickSaleCard,
                                    onClickStudyPlan = onClickStudyPlan,
                                    onLoadMore = onLoadMore,
                                    onExposure = onExposure,
                                )
                            }
                        )
                    }

                }

                else -> CommonEmptyView()
            }
        }
    }

}
