/*
 * Builds the mission-list screen in Compose: a phone LazyColumn of notices, unit titles, mission
 * cards, sale cards and study-plan rows, plus card, tag, title and login views used by phone and
 * HD layouts. PhoneMissionListView walks noticeList and then unitList, picks an item composable
 * from each notice's type and each unit's unitCardType, and ends with a footer chosen from hasMore
 * and loadMoreRequest. One isScrollingProvider lambda, read from the list's scroll state, is
 * handed down to every card for its exposure modifier. Scroll state also reports whether the list
 * has left the top and calls onLoadMore near the end. Sale cards read promotion activity info as a
 * flow and derive tag, sold-out, limit-count and countdown text from it.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralSaleCard
import com.vallenix.android.zebraenglish.aioral.home.sale.utils.limitTimeTextElementList
import com.vallenix.android.zebraenglish.aioral.home.sale.utils.getCurrentActivityInfoFlow
import com.vallenix.android.zebraenglish.aioral.home.sale.utils.getLimitCountTagIfLimited
import com.vallenix.android.zebraenglish.aioral.home.sale.view.TrialCourseSaleCard
import com.vallenix.android.zebraenglish.compose.util.exposure
import unnamed.roundedClip
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.snapshotFlow
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralLearnData
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralNotice
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUserMission
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.vallenix.android.zebraenglish.aioral.home.ui.gradientBackground
import com.vallenix.android.zebraenglish.compose.ui.ZebraImage
import com.vallenix.android.zebraenglish.compose.ui.ZebraImageLoader
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import unnamed.DrawableIds
import unnamed.dpToSp
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.res.stringResource
import com.vallenix.android.zebraenglish.compose.ui.ZButton
import com.vallenix.android.zebraenglish.compose.ui.zebraText
import unnamed.StringResourceIds
import unnamed.ZButtonStyle
import unnamed.addVerticalSpacer
import unnamed.toSp
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import unnamed.app
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import unnamed.R

/**
 * Trial sale card: a rounded, gradient-filled column holding a title row and a
 * TrialCourseSaleCard. The inner card gets product fields from the material body and tag,
 * sold-out, limit-count and countdown values from the current promotion activity. Clicks on the
 * outer column pass a 500ms debounce, while the inner card receives onClick directly.
 */
@Composable
internal fun TrialSaleCardView(
    isHD: Boolean,
    title: String?,
    showNewTag: Boolean,
    saleCard: AiOralSaleCard,
    onClick: () -> Unit,
    isScrollingProvider: () -> Boolean,
    onExposure: () -> Unit
) {
    // On HD the width is scaled from the whole screen width rather than from this box's maxWidth.
    // For example, a 1366dp screen gives 1366 / 1024 * 335 ≈ 446.9dp, and a 1024dp screen gives
    // exactly 335dp.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.toFloat()
    BoxWithConstraints {
        // 大屏下宽度强制留白: 按照 baseline 来的 (1024) -> 335 / 标准(正常屏幕) -> maxWidth (留白为0)
        val cardWidth = if (isHD) (screenWidthDp / 1024 * 335).dp else maxWidth
        // Modifier order matters here. Padding comes before width, so the 32dp top gap sits
        // outside the clip and the gradient. Clip comes before background, so the gradient gets
        // the 10f rounded corners. The click and exposure modifiers then apply to the whole card.
        val modifier =
            Modifier
                .padding(top = 32.dp)
                .width(cardWidth)
                .roundedClip(10f)
                .background(
                    Brush.linearGradient(
                        listOf(
                            Color(0xFFEAEEFE),
                            Color(0xFFE0E8FF)
                        )
                    )
                )
                .composed {
                    // Click without ripple; clicks within debounceTime of the last accepted one are ignored
                    var lastClickTime by remember { mutableStateOf(0L) }
                    // With lastClickTime starting at 0, the first click always passes.
                    // lastClickTime moves only on accepted clicks, so taps 300ms apart fire on the
                    // first, drop the second (300 is not over 500) and fire on the third (600 is
                    // over 500).
                    val debounceTime = 500L
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = true,
                        onClickLabel = null,
                        role = null,
                        onClick = {
                            val currentTime = System.currentTimeMillis()
                            if (currentTime - lastClickTime > debounceTime) {
                                onClick()
                                lastClickTime = currentTime
                            }
                        }
                    )
                }.exposure(true, isScrollingProvider, onExposure)
        // The modifier built above applies to the whole column, so the title row and the inner
        // card share one clip, gradient, click target and exposure area.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SaleCardTitleView(title, showNewTag)
            val scope = rememberCoroutineScope()
            // The flow is rebuilt only when the promotionActivityInfos list changes by equality.
            // The scope passed in comes from rememberCoroutineScope, which is cancelled when this
            // card leaves composition.
            val currentActivityInfoFlow = remember(saleCard.materialInfo?.materialInfo?.promotionActivityInfos) {
                getCurrentActivityInfoFlow(
                    saleCard.materialInfo?.materialInfo?.promotionActivityInfos,
                    scope
                )
            }
            // collectAsState without an initial value only accepts a StateFlow, so there is always
            // a current value. That value may be null, and every use below then falls back to
            // empty text or false.
            val currentActivityInfo by currentActivityInfoFlow.collectAsState()
            val lifecycleOwner = LocalLifecycleOwner.current
            // Recomputed whenever the current activity changes, tied to the lifecycle of the local
            // LifecycleOwner and the same scope. A null activity yields an empty list, so no
            // countdown is shown.
            val limitTimeTextElementList = remember(currentActivityInfo) {
                currentActivityInfo?.let { activityInfo ->
                    activityInfo.limitTimeTextElementList(
                        scope,
                        lifecycleOwner.lifecycle
                    )
                } ?: emptyList()
            }
            // The 1dp inset on the left, right and bottom leaves a thin strip of the column's
            // gradient around the inner card.
            Box(
                modifier = Modifier.padding(horizontal = 1.dp).padding(bottom = 1.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // cardWidth is passed on so the inner card lays out against the same width as the
                // outer column, whether HD-scaled or not. Missing body fields become empty
                // strings, and a missing activity gives false for sold-out.
                TrialCourseSaleCard(
                    cardWidth,
                    imageUrl = saleCard.getMaterialBody()?.smallImageUrl,
                    saleStateDesc = currentActivityInfo?.activityTag ?: "",
                    saleStateSoldOut = currentActivityInfo?.isStateSoldOut() ?: false,
                    title = saleCard.getMaterialBody()?.productName ?: "",
                    subtitle = saleCard.getMaterialBody()?.productDesc ?: "",
                    limitTimeTextElements = limitTimeTextElementList,
                    limitCountText = currentActivityInfo?.let { activityInfo ->
                        activityInfo.getLimitCountTagIfLimited()
                    } ?: "",
                    price = saleCard.getMaterialBody()?.getPriceWithRMBSignal().orEmpty(),
                    subContent = saleCard.getMaterialBody()?.subContent,
                    discountText = saleCard.getMaterialBody()?.tag ?: "",
                    onClick = onClick
                )
            }
        }
    }
}

/**
 * Sale card for the system course: a titled cover image with a purchase button, clickable as a
 * whole, with exposure tracking. On HD it is scaled from a 335dp card to the width it gets.
 */
@Composable
fun SystemSaleCardView(
    isHD: Boolean,
    title: String?,
    showNewTag: Boolean,
    saleCardData: AiOralSaleCard,
    onClick: () -> Unit,
    isScrollingProvider: () -> Boolean,
    onExposure: () -> Unit,
) {
    // The 32dp top gap is placed on the BoxWithConstraints itself. The content returned by
    // SystemSaleCardBoxContent is then called with this constraints scope as its argument, and a
    // null title is passed as "".
    BoxWithConstraints(modifier = Modifier.padding(top = 32.dp)) {
        SystemSaleCardBoxContent(onClick, isScrollingProvider, onExposure, isHD, title ?: "", showNewTag, saleCardData)(this)
    }
}

/**
 * Phone mission list. Reads listState for scroll-to-top, the scroll-to-top indicator, exposure
 * gating and auto-loading. It builds items from noticeList and unitList on every composition and
 * reports clicks, exposures and load requests through the callbacks.
 */
@Composable
fun PhoneMissionListView(
    listState: LazyListState,
    refreshing: Boolean,
    unitList: List<AiOralUnit>,
    noticeList: List<AiOralNotice>,
    refreshRequest: Request<AiOralLearnData?>,
    loadMoreRequest: Request<AiOralLearnData?>,
    hasMore: Boolean,
    scrollToTop: Flow<Unit>,
    onClickMission: (AiOralUnit, AiOralUserMission) -> Unit,
    onClickSaleCard: (AiOralUnit, AiOralSaleCard) -> Unit,
    onClickStudyPlan: (AiOralUnit) -> Unit,
    onLoadMore: () -> Unit,
    onExposure: (AiOralUnit, AiOralUserMission?) -> Unit,
    onScrollToTopChanged: (Boolean) -> Unit,
) {
    // Each Unit emitted by scrollToTop jumps to item 0 without animation. The collector is keyed
    // on listState, so it restarts only when a different state object is passed in.
    LaunchedEffect(listState) {
        scrollToTop.onEach {
            listState.scrollToItem(0)
        }.launchIn(this)
    }
    // Reports only transitions of "scrolled past the placeholder". For example, first visible
    // indices 0, 3, 5, 0 give the calls false, true, false.
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex > 0 }
            .distinctUntilChanged()
            .collectLatest {
                onScrollToTopChanged(it)
            }
    }

    // derivedStateOf makes readers recompose only when isScrollInProgress flips, not on every
    // scroll frame.
    val scrolling by remember(listState) {
        derivedStateOf { listState.isScrollInProgress }
    }
    // Remembered once, this lambda reads the scrolling state each time it is called. Items
    // therefore get an unchanging parameter that still returns the current value.
    val isScrollingProvider = remember { { scrolling } }

    // Dragging is disabled while refreshing, though the scrollToItem calls below still move the
    // list. The 44dp top padding plus the 56dp placeholder item leave room above the first real
    // item.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 44.dp),
        state = listState,
        contentPadding = PaddingValues(horizontal = 20.dp),
        userScrollEnabled = !refreshing
    ) {
        // The placeholder is always item 0, which is why firstVisibleItemIndex > 0 means the list
        // has moved off the top.
        item(key = "title_placeholder") {
            // 标题占位
            Box(modifier = Modifier
                .height(56.dp)
                .fillMaxWidth())
        }

        // A notice of type 1 becomes a lesson-start row and type 2 a rights row; any other type
        // adds nothing. These items have no key, and contentType lets the lazy list reuse
        // compositions between items of the same kind.
        for (it in noticeList) {
            when (it.type) {
                1 -> item(contentType = 10) {
                    LessonStartItem(it, isScrollingProvider)(this)
                }

                2 -> item(contentType = 11) {
                    RightsDescItem(it, isScrollingProvider)(this)
                }
            }
        }

        // firstUnfinishedIndex is the index of the first unit with unitCardType 1, or -1 if there
        // is none. For example, types [3, 2, 1, 1] give 2. It is passed to every group title
        // together with hasNotice.
        val hasNotice = noticeList.isNotEmpty()
        val firstUnfinishedIndex = unitList.indexOfFirst {
            it.unitCardType == 1
        }

        unitList.forEachIndexed { index, unit ->
            when (unit.unitCardType) {
                1 -> {
                    // A 20dp gap is added only between two consecutive type-1 units. For example,
                    // types [1, 1, 2, 1] get a spacer before index 1 only.
                    val prev = unitList.getOrNull(index - 1)
                    if (prev != null && prev.unitCardType == 1) {
                        item {
                            Spacer(modifier = Modifier.height(20.dp))
                        }
                    }

                    // A null or empty title adds no group title item, but the unit's missions are
                    // still listed.
                    val title = unit.title ?: ""
                    if (title.isNotEmpty()) {
                        // Lazy list keys must be unique, so a repeated unitUniqId, or a repeated
                        // userMissionUniqId below, makes LazyColumn throw.
                        item(key = "unit-${unit.unitUniqId}", contentType = 2) {
                            GroupTitleItem(unit, index, firstUnfinishedIndex, hasNotice)(this)
                        }
                    }

                    (unit.userMissionVOS ?: emptyList())
                        .filterNotNull()
                        .filter { it.displayType == 1 }
                        .forEach {
                            // Null missions are dropped, and only those with displayType 1 get a
                            // card.
                            item(key = "mission-${it.userMissionUniqId}", contentType = 1) {
                                PhoneMissionCardItem(it, isScrollingProvider, onExposure, unit, onClickMission)(this)
                            }
                        }
                }

                2 -> {
                    // Only the first sale card of a type-2 unit is considered. A cardType of 1
                    // uses the system layout, 0 uses the trial layout, and any other value or a
                    // null body adds nothing.
                    val card = unit.userSaleCardVOList?.firstOrNull()
                    if (card != null && card.getMaterialBody()?.cardType == 1) {
                        item(contentType = 7) {
                            SystemSaleCardItem(
                                unit,
                                card,
                                isScrollingProvider,
                                onClickSaleCard,
                                onExposure
                            )(this)
                        }
                    } else if (card != null && card.getMaterialBody()?.cardType == 0) {
                        item(contentType = 8) {
                            TrialSaleCardItem(
                                unit,
                                card,
                                isScrollingProvider,
                                onClickSaleCard,
                                onExposure
                            )(this)
                        }
                    }
                }

                // A type-3 unit adds a study-plan row. Any other unitCardType adds nothing through
                // the else branch.
                3 -> {
                    item(contentType = 9) {
                        SetStudyPlanItem(unit, onClickStudyPlan, isScrollingProvider)(this)
                    }
                }

                else -> {}
            }
        }

        // Footer cases: with nothing more to load, a 1dp divider is shown. With more to load and a
        // failed request, a retry row is shown. Otherwise a loading row is shown. item() returns
        // Unit, which is non-null, so the elvis branch runs only when the cast to Request.Error
        // gives null.
        if (!hasMore) {
            item(key = "no_more", contentType = 4) {
                Box(
                    modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp, top = 24.dp, bottom = 4.dp)
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(color = AiOralColors.Neutral2.copy(alpha = 0.1f))
                )
            }
        } else (loadMoreRequest as? Request.Error)?.let {
            item(key = "load_more_failed", contentType = 6) {
                LoadMoreItem(onLoadMore)(this)
            }
        } ?: item(key = "loading_more", contentType = 5) {
            LoadingMoreView()
        }
    }

    // After each new Success refresh value (compared by equality), the list jumps to the top, but
    // only if it can still scroll backward, meaning it is not already at the top.
    LaunchedEffect(refreshRequest) {
        if (refreshRequest is Request.Success && listState.canScrollBackward) {
            listState.scrollToItem(0)
        }
    }

    // totalItemsCount is used as an effect key so the end check runs again after new items arrive,
    // even while nothing scrolls.
    val listItemCount by remember(listState) {
        derivedStateOf { listState.layoutInfo.totalItemsCount }
    }
    // Runs again when any key changes. It loads only when the list is idle, more data exists, and
    // the last request is neither loading nor failed. An Error therefore stops auto-loading until
    // the retry row calls onLoadMore. Counts include the placeholder, notices, spacers and footer.
    // For example, with 30 items, a last visible index of 25 triggers a load (25 >= 25) and 24
    // does not.
    LaunchedEffect(scrolling, hasMore, loadMoreRequest, listItemCount) {
        if (!scrolling && hasMore && loadMoreRequest !is Request.Loading && loadMoreRequest !is Request.Error) {
            if (listItemCount == 0) {
                return@LaunchedEffect
            }
            val visibleItemsInfo = listState.layoutInfo.visibleItemsInfo
            if (visibleItemsInfo.isNotEmpty()) {
                val lastVisibleItem = visibleItemsInfo.lastOrNull() ?: return@LaunchedEffect
                // Load more once the last visible item is within 5 items of the end
                val reachEnd = lastVisibleItem.index >= listState.layoutInfo.totalItemsCount - 5
                if (reachEnd) {
                    onLoadMore()
                }
            }
        }
    }
}

/**
 * Phone mission card: background, cover image, tags, title and study status.
 */
@Composable
fun PhoneMissionCardView(
    mission: AiOralUserMission,
    isScrollingProvider: () -> Boolean,
    onExposure: () -> Unit,
    onClick: () -> Unit,
) {
    // One remembered shape is shared by the clip, the background layer and the highlight border,
    // so their corners line up.
    val shape = remember { RoundedCornerShape(11.dp) }
    // The card is 108dp tall with a 12dp gap above it. Clicks go through
    // noRippleAndDebouncedClickable, and exposure is gated by the shared scrolling provider.
    Box(
        modifier = Modifier
            .padding(top = 12.dp)
            .fillMaxWidth()
            .height(108.dp)
            .clip(shape)
            .background(Color.White)
            .noRippleAndDebouncedClickable(
                onClick = onClick
            )
            .exposure(true, isScrollingProvider, onExposure),
        contentAlignment = Alignment.TopStart
    ) {
        // Children draw in order: background and borders, then the highlight border, then the
        // content row, then the finished badge on top at bottom-end.
        MissionCardBackground(mission, shape)
        if (mission.highlight) {
            MissionHighlightBorder(Modifier.matchParentSize(), shape)
        }
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The image fills the row's inner height, 108 − 2 × 12 = 84dp, and takes its width
            // from the ratio, about 84 × 1.3214285 ≈ 111dp. Offscreen compositing renders the
            // image, the preview overlay and the tag into one layer before the rounded clip is
            // drawn.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1.3214285f)
                    .clip(RoundedCornerShape(6.dp))
                    .graphicsLayer {
                        this.compositingStrategy = CompositingStrategy.Offscreen
                    },
                contentAlignment = Alignment.TopStart,
            ) {
                ZebraImage(
                    url = mission.imageUrl,
                    loader = ZebraImageLoader.Coil,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    errorResId = DrawableIds.ai_oral_mission_list_placeholder_phone,
                    placeHolder = DrawableIds.ai_oral_mission_list_placeholder_phone,
                )
                if (mission.isPreview()) { //预览，添加蒙层 + 锁icon
                    Spacer(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black.copy(alpha = 0.4f))
                    )
                    // The lock icon and cover description are centred horizontally and start 16dp
                    // from the top of the dimmed image.
                    Column(
                        modifier = Modifier
                            .align(Alignment.TopCenter),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Spacer(modifier = Modifier.height(16.dp))
                        Image(
                            modifier = Modifier.size(28.dp),
                            painter = painterResource(DrawableIds.ai_oral_mission_lock_ic),
                            contentDescription = null,
                        )
                        Spacer(modifier = Modifier.height(2.dp))
                        ZebraText(
                            text = mission.coverImageDesc ?: "",
                            color = Color.White,
                            fontSize = 12.dp.dpToSp(),
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(horizontal = 4.dp)
                        )
                    }
                }
                // Receives this BoxScope so it can align itself to the image's bottom-start
                // corner. It draws nothing when both epDesc and epTypeDesc are empty.
                MissionTagView(
                    this,
                    isHD = false,
                    epDesc = mission.epDesc,
                    epTypeDesc = mission.epTypeDesc,
                    isSelected = mission.highlight
                )
            }

            Spacer(modifier = Modifier.width(16.dp))
            Column(
                modifier = Modifier.fillMaxSize().padding(end = 2.dp, bottom = 2.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // weight(1f) gives the title all the height left after the 10dp gap and the 28dp
                // button or spacer. The title is centred vertically in that space.
                Box(
                    modifier = Modifier
                        .weight(1f),
                    contentAlignment = Alignment.CenterStart
                ) {
                    ZebraText(
                        text = mission.title ?: "",
                        fontType = 1,
                        color = Color.Black,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyle(
                            fontSize = 16.dp.dpToSp(),
                            lineHeight = 22.dp.dpToSp()
                        )
                    )
                }

                Spacer(modifier = Modifier.height(10.dp))
                //进度
                if (!mission.getFinished()) {
                    // The button counts as solid when the mission is highlighted, or when it is a
                    // preview with studyButtonDisplayType 1. Solid buttons get a transparent
                    // border; all others get a 0.5dp border in highlightColor.
                    val isSolidButton = remember(mission) {
                        mission.highlight || (mission.isPreview() && mission.studyButtonDisplayType == 1)
                    }
                    // Only highlighted missions get the gradient background here; other solid buttons
                    // rely on btnBgImgUrl for their fill.
                    Box(
                        modifier = Modifier
                            .align(Alignment.End)
                            .width(66.dp)
                            .height(28.dp)
                            .clip(RoundedCornerShape(20.dp))
                            .let { if (mission.highlight) it.gradientBackground() else it }
                            .border(
                                0.5.dp,
                                if (isSolidButton) Color.Transparent else highlightColor,
                                RoundedCornerShape(20.dp)
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        // When present, the background image is stretched under the text to the
                        // full 66×28dp button.
                        val studyButtonBgUrl = mission.btnBgImgUrl
                        if (studyButtonBgUrl != null) {
                            ZebraImage(
                                url = studyButtonBgUrl,
                                loader = ZebraImageLoader.Coil,
                                modifier = Modifier.matchParentSize(),
                                contentScale = ContentScale.FillBounds,
                            )
                        }

                        // Text colour cases: white for highlighted missions; 60% black for preview
                        // missions with studyButtonDisplayType 1; highlightColor for all others.
                        // The text is bold (fontType 1) only when highlighted.
                        val buttonTextColor = remember(mission) {
                            if (mission.highlight) {
                                Color.White
                            } else if (mission.isPreview() && mission.studyButtonDisplayType == 1) {
                                Color.Black.copy(alpha = 0.6f)
                            } else {
                                highlightColor
                            }
                        }
                        ZebraText(
                            text = mission.studyStatusDesc ?: "",
                            modifier = Modifier.padding(horizontal = 12.dp),
                            color = buttonTextColor,
                            fontSize = 14.dp.dpToSp(),
                            fontType = if (mission.highlight) 1 else 0,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                } else {
                    // A 28dp spacer matches the button's height, so the title area is the same
                    // size for finished and unfinished missions.
                    Spacer(modifier = Modifier.height(28.dp))
                }
            }
        }

        // 已完成
        if (mission.getFinished()) {
            // Finished badge: a 32dp-tall box at the card's bottom-end. Its background image is
            // sized by height, and the status text and icon row sits 6dp above the bottom edge.
            Box(
                modifier = Modifier
                    .height(32.dp)
                    .align(Alignment.BottomEnd),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    modifier = Modifier.fillMaxHeight(),
                    painter = painterResource(DrawableIds.ai_oral_mission_finished_status_bg),
                    contentDescription = null,
                    contentScale = ContentScale.FillHeight
                )
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(bottom = 6.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ZebraText(
                        text = mission.studyStatusDesc ?: "",
                        color = Color(0xFF00CC66),
                        fontSize = 14.dp.dpToSp(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                    Image(
                        modifier = Modifier.size(20.dp),
                        painter = painterResource(DrawableIds.ai_oral_mission_learned_ic),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
        }
    }
}

/**
 * Draws the card's background layer inside the given BoxScope. It adds an outer border (1.4dp when
 * highlighted, else 1dp), insets and clips the content by the same width, fills it with the card
 * background image, and optionally adds an inner border.
 */
@Composable
fun BoxScope.MissionCardBackground(mission: AiOralUserMission, cardShape: RoundedCornerShape) {
    // 卡片边框
    val borderColor = rememberMissionCardBorderColor(if (mission.highlight) null else mission.normalBorderColor)
    val innerBorderColor = rememberMissionCardBorderColor(mission.innerBorderColor)
    // The inner shape uses 10dp corners, against 11dp for the card. It is remembered once with no
    // key.
    val path = remember {
        RoundedCornerShape(10.dp)
    }
    // Outer border drawn with the card shape, content inset by the border width and clipped
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .matchParentSize()
            .border(
                if (mission.highlight) 1.4.dp else 1.dp,
                borderColor ?: Color.Transparent,
                cardShape
            )
            .padding(if (mission.highlight) 1.4.dp else 1.dp)
            .clip(path)
    ) {
        val cardBgImgUrl = mission.cardBgImgUrl
        val scaleType = mission.bgScaleType
        // A bgScaleType of exactly "fill" stretches the image to the box. Any other value,
        // including null, scales it to fill the height.
        val contentScale = if (scaleType == "fill") ContentScale.FillBounds else ContentScale.FillHeight
        ZebraImage(
            cardBgImgUrl,
            ZebraImageLoader.Coil,
            Modifier.fillMaxSize(),
            contentScale
        )
        // The inner border is drawn over the background image, inside the clipped area, in the
        // 10dp shape.
        if (innerBorderColor != null) {
            Spacer(Modifier.matchParentSize().border(1.4f.dp, innerBorderColor, path))
        }
    }
}
/**
 * Logged-out placeholder: a 140dp icon, a login button that calls onClickLogin, and a hint text,
 * stacked and centred in the available space.
 */
@Composable
fun MissionListLoginView(onClickLogin: () -> Unit) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painterResource(DrawableIds.home_mission_login_ic), null, Modifier.size(140.dp))
            addVerticalSpacer(8, Modifier)
            ZButton(
                text = stringResource(StringResourceIds.home_mission_click_to_login),
                style = ZButtonStyle.PRIMARY,
                modifier = Modifier.width(164.dp).height(48.dp),
                cornerRadius = 24.dp,
                onClick = onClickLogin
            )
            addVerticalSpacer(16, Modifier)
            zebraText(
                text = stringResource(StringResourceIds.home_mission_login_to_learn),
                color = Color(4280427042).copy(alpha = 0.4f),
                fontSize = 14.dp.toSp()
            )
        }
    }
}

// Parses a "#RRGGBBAA" string; returns null for anything else
@Composable
fun rememberMissionCardBorderColor(hexColor: String?): Color? {
    // Keyed on the string, so parsing runs once per distinct value. matches requires the whole
    // string to be '#' plus exactly 8 hex digits, so "#FF8000" gives null. For example,
    // "#FF800080" gives red 255, green 128, blue 0 and alpha 128, with alpha taken from the last
    // pair.
    return remember(hexColor) {
        hexColor?.let {
            if (Regex("#[0-9a-fA-F]{8}").matches(it)) {
                val red = it.substring(1, 3)
                val green = it.substring(3, 5)
                val blue = it.substring(5, 7)
                val alpha = it.substring(7, 9)
                Color(red.toInt(16), green.toInt(16), blue.toInt(16), alpha.toInt(16))
            } else {
                null
            }
        }
    }
}

@Composable
fun GroupTitleView(isHD: Boolean, title: String?, isNew: Boolean, isCurrentUnit: Boolean, hasNotice: Boolean, diffRatio: Float = 1f) {
    // The current unit's title right under the list's top (no notice above it) gets 24dp on either
    // layout. HD uses 36dp otherwise. Phone uses 32dp for the current unit below a notice and 12dp
    // for the rest.
    BoxWithConstraints(modifier = Modifier.padding(top = when {
        isHD -> if (isCurrentUnit && !hasNotice) 24.dp else 36.dp
        else -> when {
            isCurrentUnit && !hasNotice -> 24.dp
            isCurrentUnit -> 32.dp
            else -> 12.dp
        }
    })) {
        // The content built by GroupTitleViewContent is called with this constraints scope.
        // diffRatio defaults to 1f.
        GroupTitleViewContent(isHD, isNew, title, diffRatio)(this)
    }
}

@Composable
fun LessonStartView(visible: Boolean, notice: AiOralNotice, modifier: Modifier = Modifier, isScrollingProvider: () -> Boolean) {
    // Exposure parameters taken from the notice's extra map
    val pairs = remember(notice.extraMap) {
        (notice.extraMap ?: mapOf()).map { Pair(it.key ?: "", it.value) }.toTypedArray()
    }

    // The outer padding (32dp when visible, else 16dp) sits outside the clip and gradient, while
    // the 16/12dp padding after them sets the text inset inside the gradient. The exposure lambda
    // turns the notice's extra map into a new map, with null keys becoming "".
    Row(modifier = modifier
        .padding(
            start = 0.dp,
            top = if (visible) 32.dp else 16.dp,
            end = 0.dp,
            bottom = 0.dp
        )
        .fillMaxWidth()
        .roundedClip(10f)
        .background(brush = Brush.horizontalGradient(
            colors = listOf(
                Color(0xFFEBF2FF), Color(0xFFF2F0FF)
            )
        ))
        .padding(
            horizontal = 16.dp,
            vertical = 12.dp
        ).exposure(false, isScrollingProvider) { mapOf(*pairs) }, verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
        Row(modifier = Modifier
            .fillMaxWidth(), verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
            Image(painter = painterResource(id = DrawableIds.home_mission_notice_ic), contentDescription = null, modifier = Modifier.size(16.dp))
            Spacer(modifier = Modifier.width(width = 6.dp))
            ZebraText(notice.content ?: "", color = Color(0xCC3629CC), fontSize = 14.dp.app, lineHeight = 20.dp.app)
        }
    }
}

@Composable
fun MissionTagView(
    scope: BoxScope,
    isHD: Boolean,
    epDesc: String?,
    epTypeDesc: String?,
    isSelected: Boolean
) {
    // Tag sizes depend on layout. On phone the tag is 30dp high with a 19dp right slice, giving a
    // minimum width of 10 + 19 = 29dp. On HD it is 34dp high with a 25dp right slice, giving 35dp.
    val tagHeight = if (isHD) 34.dp else 30.dp
    val tagRightWidth = if (isHD) 25.dp else 19.dp
    val tagMinWidth = 10.dp + tagRightWidth
    // Nothing to show without any text
    if (epDesc.isNullOrEmpty() && epTypeDesc.isNullOrEmpty()) {
        return
    }
    with(scope) {
        // The background is built from three slices. The left (10dp) and right slices have fixed
        // widths; the middle one stretches by weight and is shorter (24 or 20dp), sitting on the
        // bottom edge. A 6dp white square sits beneath the bottom-start corner.
        Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .height(tagHeight)
                .widthIn(min = tagMinWidth),
            contentAlignment = Alignment.TopStart) {
            Spacer(modifier = Modifier
                .align(Alignment.BottomStart)
                .size(6.dp)
                .background(Color.White))
            Row(
                modifier = Modifier.matchParentSize(),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.Start,

                ) {
                ZebraImage(
                    id = if (isHD) DrawableIds.ai_oral_hd_mission_tag_bg_left
                    else DrawableIds.ai_oral_phone_mission_tag_bg_left,
                    loader = ZebraImageLoader.Coil,
                    modifier = Modifier.size(10.dp, tagHeight),
                    contentScale = ContentScale.FillBounds
                )
                ZebraImage(
                    id = if (isHD) DrawableIds.ai_oral_hd_mission_tag_bg_middle
                    else DrawableIds.ai_oral_phone_mission_tag_bg_middle,
                    loader = ZebraImageLoader.Coil,
                    modifier = Modifier
                        .weight(1f)
                        .height(if (isHD) 24.dp else 20.dp),
                    contentScale = ContentScale.FillBounds
                )
                ZebraImage(
                    id = if (isHD) DrawableIds.ai_oral_hd_mission_tag_bg_right
                    else DrawableIds.ai_oral_phone_mission_tag_bg_right,
                    loader = ZebraImageLoader.Coil,
                    modifier = Modifier.size(tagRightWidth, tagHeight),
                    contentScale = ContentScale.FillBounds
                )
            }
            // The text row is shifted 1dp left. Start padding is 0dp for HD selected, 2dp for HD
            // unselected and 3dp on phone. End padding keeps the text clear of the right slice.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .offset(x = (-1).dp, y = 0.dp)
                    .padding(
                        top = 0.dp,
                        bottom = 1.dp,
                        start = if (isHD) if (isSelected) 0.dp else 2.dp else 3.dp,
                        end = if (isHD) 22.dp else 16.dp
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The locate icon appears only on the selected mission's tag, followed by a 2dp
                // gap.
                if (isSelected) {
                    ZebraImage(
                        id = if (isHD) DrawableIds.ai_oral_hd_mission_tag_locate
                        else DrawableIds.ai_oral_phone_mission_tag_locate,
                        loader = ZebraImageLoader.Coil,
                        modifier = Modifier.size(if (isHD) 18.dp else 12.dp),
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                }
                missionTagText(
                    isPad = isHD,
                    text_1 = epDesc ?: "",
                    text_2 = epTypeDesc ?: "",
                    isSelected = isSelected
                )
            }
        }
    }
}

/**
 * Emits into the caller's Row. HD shows the two texts as separate styled Text items with a 2dp
 * gap. Phone joins them with a space, so "A" and "B" become "A B", and an empty first text leaves
 * a leading space.
 */
@Composable
private fun missionTagText(
    isPad: Boolean,
    text_1: String,
    text_2: String,
    isSelected: Boolean,
) {
    if (isPad) {
        Text(
            text = text_1,
            modifier = Modifier.wrapContentSize(),
            color = if (isSelected) Color.White else colorResource(id = R.color.a_theme),
            style = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.W400),
        )
        Spacer(modifier = Modifier.width(2.dp))
        Text(
            text = text_2,
            modifier = Modifier.wrapContentSize(),
            color = if (isSelected) Color.White else Color(0xFF053E9A),
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.W600
            ),
        )
    } else {
        Text(
            text = "$text_1 $text_2",
            modifier = Modifier.wrapContentSize(),
            color = if (isSelected) Color.White else Color(0xFF053E9A),
            style = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.W600),
        )
    }

}

/**
 * The HD card fills the width and takes its height from the ratio; for example, 205dp wide gives
 * 205 / 0.7735849 ≈ 265dp tall. The content built by HDMissionCardContent is called with this
 * constraints scope.
 */
@Composable
fun HDMissionCardView(mission: AiOralUserMission, isScrollingProvider: () -> Boolean, onExposure: () -> Unit, onClick: () -> Unit) {
    val shape = remember { RoundedCornerShape(size = 11.dp) }

    BoxWithConstraints(modifier = Modifier
        .fillMaxWidth()
        .aspectRatio(0.7735849f), contentAlignment = Alignment.Center) {
        HDMissionCardContent(shape, onClick, isScrollingProvider, onExposure, mission)(this)
    }
}

@Composable
fun HDScrollToTopView(scope: BoxScope, visible: Boolean, onClick: () -> Unit) {
    val enter = fadeIn() + scaleIn()
    val exit = fadeOut() + scaleOut()

    // Fades and scales in or out as visible changes. It is aligned to the bottom-end of the given
    // box, 36dp from the end and 52dp from the bottom.
    AnimatedVisibility(visible = visible,
        modifier = with(scope) { Modifier.align(alignment = Alignment.BottomEnd) }
            .padding(end = 36.dp, bottom = 52.dp),
        enter = enter,
        exit = exit) {
        HDScrollToTopContent(onClick)
    }
}
