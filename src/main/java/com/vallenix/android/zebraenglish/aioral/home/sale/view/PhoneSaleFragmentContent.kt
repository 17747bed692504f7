/*
 * Builds the phone sale screen and the pieces of its list. PhoneSaleFragmentContent stacks a
 * header image, a body chosen from the view model's tab state and, when logged out, a login bar
 * pinned to the bottom. The LazyItemScope extensions reuse top-level lambdas for spacers and the
 * slogan, and adapt SectionNameHeader and BannerTemplateItem by calling their results with the
 * current item scope. BannerTemplateModule places a banner carousel beside a column of up to two
 * entry cards whose width matches the banner.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.vallenix.android.zebraenglish.aioral.home.sale.api.AIOralTemplate
import com.vallenix.android.zebraenglish.aioral.home.sale.data.AIOralBannerTemplate
import com.vallenix.android.zebraenglish.aioral.home.sale.data.BannerInfo
import com.vallenix.android.zebraenglish.aioral.home.sale.data.LittleMiddleCardInfo
import com.vallenix.android.zebraenglish.aioral.home.sale.viewmodel.HomeSaleViewModel
import com.vallenix.android.zebraenglish.aioral.home.ui.CommonEmptyView
import com.vallenix.android.zebraenglish.aioral.home.ui.CommonFailedView
import com.vallenix.android.zebraenglish.aioral.home.ui.LoadingView
import com.vallenix.android.zebraenglish.aioral.home.ui.gradientBackground
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import com.vallenix.android.zebraenglish.compose.ui.noRippleAndDebouncedClickable
import com.vallenix.android.zebraenglish.aioral.home.sale.data.OralSectionCard
import unnamed.DrawableIds
import unnamed.LoginState
import unnamed.SaleTabBannerItem
import unnamed.StringResourceIds
import unnamed.toSp
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.aioral.home.ui.CommonSloganView

/**
 * Spacers and the slogan are held as top-level values, so each one is a single lambda instance
 * shared by every list that calls the wrappers below.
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

val homeCommonViewsLambda: @Composable LazyItemScope.() -> Unit = {
    CommonSloganView()
}

/** The list's spaces: under the title, under a section's name, between cards, between modules. */
@Composable
internal fun LazyItemScope.PhoneSaleListTopSpace() = spacer110Lambda()

@Composable
internal fun LazyItemScope.PhoneSaleSectionHeaderSpace() = spacer16Lambda()

@Composable
internal fun LazyItemScope.PhoneSaleCardSpace() = spacer12Lambda()

@Composable
internal fun LazyItemScope.PhoneSaleBodySpace() = spacer32Lambda()

/** The list's end: the slogan. */
@Composable
internal fun LazyItemScope.PhoneSaleListBottomSpace() = homeCommonViewsLambda()

/** A section's name above its cards. */
@Composable
internal fun LazyItemScope.PhoneSaleSectionHeader(moduleLabel: String) = SectionNameHeader(moduleLabel)(this)

/** The banner module: the banner beside two entry cards, each as wide as the banner. */
@Composable
internal fun LazyItemScope.PhoneSaleBannerItem(
    milliMiddleCardWidth: Dp,
    milliMiddleCardHeight: Dp,
    item: AIOralTemplate,
    onBannerClick: (BannerInfo) -> Unit,
    onBannerExpose: (BannerInfo) -> Unit,
    onFirstSideCardClick: (LittleMiddleCardInfo) -> Unit,
    onFirstSideCardExpose: (LittleMiddleCardInfo) -> Unit,
    onSecondSideCardClick: (LittleMiddleCardInfo) -> Unit,
    onSecondSideCardExpose: (LittleMiddleCardInfo) -> Unit,
) = BannerTemplateItem(
    milliMiddleCardHeight, milliMiddleCardWidth, item, onBannerClick, onBannerExpose,
    onFirstSideCardClick, onFirstSideCardExpose, onSecondSideCardClick, onSecondSideCardExpose,
)(this)

/**
 * Reads the four tab flows and loginState through .value, so an emission from any of them, or a
 * login change, recomposes this whole screen.
 */
@Composable
internal fun PhoneSaleFragmentContent(
    viewModel: HomeSaleViewModel,
    loginState: State<LoginState>,
    onClickLogin: () -> Unit,
    onBannerClick: (BannerInfo?) -> Unit = {},
    onBannerExpose: (BannerInfo?) -> Unit = {},
    onFirstSideCardClick: (LittleMiddleCardInfo?) -> Unit = {},
    onFirstSideCardExpose: (LittleMiddleCardInfo?) -> Unit = {},
    onSecondSideCardClick: (LittleMiddleCardInfo?) -> Unit = {},
    onSecondSideCardExpose: (LittleMiddleCardInfo?) -> Unit = {},
    onSaleCardClick: (OralSectionCard) -> Unit = {},
    onSaleCardExpose: (OralSectionCard) -> Unit = {},
) {
    val tabs = viewModel.tabListState.content.collectAsState().value
    val isRefreshing = viewModel.tabListState.manualRefreshing.collectAsState().value
    val isLoading = viewModel.tabListState.silentRefreshing.collectAsState().value
    val loadFailed = viewModel.tabListState.fetchFailed.collectAsState().value

    // 顶部背景
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Drawn first so the body and login bar paint over it; FillWidth matches the screen width
        // and keeps the image's aspect ratio.
        Image(
            painter = painterResource(DrawableIds.home_sale_header),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            contentDescription = null,
            contentScale = ContentScale.FillWidth
        )

        // 主体内容
        if (!tabs.isNullOrEmpty()) {
            // Loaded tabs take priority, so a refresh in progress or a failed fetch never replaces
            // tabs already shown.
            PhoneSaleSectionsContent(
                viewModel,
                onBannerClick = onBannerClick,
                onBannerExpose = onBannerExpose,
                onFirstSideCardClick = onFirstSideCardClick,
                onFirstSideCardExpose = onFirstSideCardExpose,
                onSecondSideCardClick = onSecondSideCardClick,
                onSecondSideCardExpose = onSecondSideCardExpose,
                onSaleCardClick = onSaleCardClick,
                onSaleCardExpose = onSaleCardExpose,
            )
        } else {
            // Loading is checked before failure, so the failed view appears only when no refresh
            // is running; the fallback views are centred by the Box's contentAlignment.
            if (isRefreshing || isLoading) {
                LoadingView()
            } else if (loadFailed) {
                // Retrying asks the view model for a manual refresh, the same path as pulling to
                // refresh.
                CommonFailedView {
                    viewModel.manualRefresh()
                }
            } else {
                CommonEmptyView()
            }
        }

        // 底部未登录行
        if (!loginState.value.isLogin) {
            // Declared after the body, so it draws over the bottom of the list instead of taking
            // space from it; its height is fixed at 44 dp.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .height(44.dp)
                    .background(Color(0xF553526B))
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // 提示文字
                ZebraText(
                    text = stringResource(StringResourceIds.home_sale_login_desc),
                    fontSize = 14.dp.toSp(),
                    color = Color.White
                )

                // The weighted spacer takes whatever width the text leaves inside the Box, pushing
                // the login button to the right end; the button's click is debounced and has no
                // ripple.
                Spacer(Modifier.weight(1f))

                // 去登陆
                Box(
                    modifier = Modifier
                        .size(width = 80.dp, height = 28.dp)
                        .clip(RoundedCornerShape(14.dp))
                        .gradientBackground()
                        .noRippleAndDebouncedClickable(onClick = onClickLogin),
                    contentAlignment = Alignment.Center
                ) {
                    ZebraText(
                        text = stringResource(StringResourceIds.home_sale_click_to_login),
                        fontSize = 14.dp.toSp(),
                        color = Color.White
                    )
                }
            }
        }
    }
}

/**
 * The Row's fixed height bounds the right-hand column, so its weighted spacer pushes the second
 * card to the bottom while the first card stays at the top.
 */
@Composable
fun BannerTemplateModule(
    bannerHeightDp: Dp,
    bannerWidth: Dp,
    rightSpacing: Dp,
    body: AIOralBannerTemplate,
    onBannerClick: (BannerInfo?) -> Unit = {},
    onBannerExpose: (BannerInfo?) -> Unit = {},
    onFirstSideCardClick: (LittleMiddleCardInfo?) -> Unit = {},
    onFirstSideCardExpose: (LittleMiddleCardInfo?) -> Unit = {},
    onSecondSideCardClick: (LittleMiddleCardInfo?) -> Unit = {},
    onSecondSideCardExpose: (LittleMiddleCardInfo?) -> Unit = {},
) {
    // 顶部：Banner 轮播
    Row(
        modifier = Modifier
            .height(bannerHeightDp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A null bannerList gives an empty carousel; a null entry still becomes an item with a
        // null image URL, and its click and expose callbacks receive that null.
        val items = body.bannerList?.map {
            SaleTabBannerItem(it?.imageUrl, { onBannerClick(it) }, { onBannerExpose(it) })
        } ?: emptyList()

        SaleTabBannerCarousel(
            items = items,
            widthInDp = bannerWidth.value,
            heightInDp = bannerHeightDp.value
        )

        // The gap between the carousel and the entry-card column is set by the caller through
        // rightSpacing.
        Spacer(Modifier.width(rightSpacing))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 顶部右侧入口卡1
            body.littleMiddleCardList?.getOrNull(0).let {
                // let is applied without ?., so the card is drawn even when the list is null or
                // empty, with empty title and description and null images, and its callbacks then
                // receive null.
                SaleTabTopRightEntryCard(
                    widthInDp = bannerWidth,
                    imageUrl = it?.bgImageUrl,
                    littleImageUrl = it?.littleImageUrl,
                    title = it?.title ?: "",
                    desc = it?.description ?: "",
                    onClick = { onFirstSideCardClick(it) },
                    onExpose = { onFirstSideCardExpose(it) }
                )
            }

            // Any size other than one shows a second card: a null or empty list draws two empty
            // cards, and a list of three draws only the first two.
            if (body.littleMiddleCardList?.size != 1) {
                Spacer(Modifier.weight(1f))
                // 顶部右侧入口卡2
                body.littleMiddleCardList?.getOrNull(1).let {
                    // Reads index 1 and reports through the second-card callbacks, which receive
                    // null when that index is missing.
                    SaleTabTopRightEntryCard(
                        widthInDp = bannerWidth,
                        imageUrl = it?.bgImageUrl,
                        littleImageUrl = it?.littleImageUrl,
                        title = it?.title ?: "",
                        desc = it?.description ?: "",
                        onClick = { onSecondSideCardClick(it) },
                        onExpose = { onSecondSideCardExpose(it) }
                    )
                }
            }
        }
    }
}
