/*
 * Keeps the home screen's bottom-tab state: one UI state per entry in the fixed tabUiInfos list,
 * plus the current tab, which is restored from SavedStateHandle and falls back to LESSON. A
 * collector started in init writes each current-tab value back to the saved state and re-marks
 * which tab is selected. changeTab screens out tabs that shouldShowTab rejects and logs the click.
 * A repeat click can become a scroll-to-top event; otherwise it switches tabs and starts the
 * upgrade job. initLifecycle must be called with a lifecycle owner so that login-state handling
 * starts and the upgrade job reruns on every resume.
 */
package com.vallenix.android.zebraenglish.aioral.home.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallenix.android.zebra.viewmodel.ViewModelEmitter
import com.vallenix.android.zebraenglish.activity.portal.HomePageTab
import com.vallenix.android.zebraenglish.activity.portal.shouldShowTab
import com.vallenix.android.zebraenglish.aioral.home.uistate.TabUiInfo
import com.vallenix.android.zebraenglish.aioral.home.uistate.TabUiState
import com.zebra.biz.home.support.HomeSupportServiceApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.DrawableIds
import unnamed.HomeTabJobLauncher
import unnamed.LoginStateProvider
import unnamed.StringResourceIds
import unnamed.runOnEvent
import unnamed.toHomePageTab
import unnamed.trackUrlWithDefaultTime

class HomeTabViewModel(val savedStateHandle: SavedStateHandle, val loginStateUseCase: LoginStateProvider, val homeUpgradeUseCase: HomeTabJobLauncher) : ViewModel(), ViewModelEmitter {

    // content  可见状态跟随业务，需要动态修改
    internal val tabUiStatesFlow = MutableStateFlow(tabUiInfos.map { TabUiState(it) })
    /**
     * Read-only view for the UI; only this class and its module write through tabUiStatesFlow.
     */
    val tabUiStatesState = tabUiStatesFlow.asStateFlow()

    //当前tab页
    internal val currentTabFlow: MutableStateFlow<HomePageTab> = MutableStateFlow(
        savedStateHandle.get<Int>(SAVE_STATE_CURRENT_TAB)?.toHomePageTab() ?: HomePageTab.LESSON
    )
    val currentTabState = currentTabFlow.asStateFlow()

    //重复点击tab引起的跳转事件
    val tabClickEvents = MutableSharedFlow<HomePageTab>()

    init {
        // 保存当前tab并同步选中状态
        currentTabState.onEach {
            // The tab is stored as its enum ordinal, and toHomePageTab reads that number back when
            // the ViewModel is rebuilt, so reordering HomePageTab changes which tab a saved value
            // restores.
            savedStateHandle[SAVE_STATE_CURRENT_TAB] = it.ordinal
            // This also runs for the first restored value, so selection matches from the start;
            // for example, switching to READING leaves READING selected and LESSON, MISSION and
            // MISC unselected.
            tabUiStatesFlow.update { list ->
                list.map { uiState ->
                    uiState.copy(isSelected = uiState.tabInfo.homePageTab == it)
                }
            }
        }.launchIn(viewModelScope)
    }

    fun changeTab(tab: HomePageTab) {
        val items = tabUiStatesState.value
        // This is false when READING is hidden; shouldShowTab uses it to decide whether a tab may
        // be opened.
        val isReadingTabVisible = items.any { it.tabInfo.homePageTab == HomePageTab.READING && it.isVisible }
        if (!tab.shouldShowTab(isReadingTabVisible)) {
            // A rejected tab returns before tracking, so clicks on it are neither logged nor acted
            // on.
            return
        }

        // Any HomePageTab value not listed here is tracked with an empty name.
        when (tab) {
            HomePageTab.LESSON -> "home"
            HomePageTab.MISSION -> "study"
            HomePageTab.READING -> "practice"
            HomePageTab.MISC -> "profile"
            else -> ""
        }.let { tabText ->
            trackUrlWithDefaultTime(
                "/click/BottomTab/button",
                "button_name" to tabText,
                "tab_type" to tabText,
            )
        }

        // 如果点击了当前tab，那么滚动到顶部
        if (currentTabState.value == tab) {
            val item = tabUiStatesState.value.find { it.tabInfo.homePageTab == tab }
            // A repeat click on a tab without showScrollToTop falls through. Setting the same
            // value on the StateFlow changes nothing, but the upgrade job and onTabChanged still
            // run.
            if (item?.showScrollToTop == true) {
                // emit is called inside a coroutine on viewModelScope rather than directly from
                // this function.
                viewModelScope.launch {
                    emit(tabClickEvents, tab)
                }
                return
            }
        }

        currentTabFlow.value = tab
        // This reads back the tab just set, so it starts the job for the new tab.
        homeUpgradeUseCase.launch(currentTabState.value, viewModelScope)
        HomeSupportServiceApi.homeDialogHelper.onTabChanged()
    }

    /**
     * Replaces one tab's visibility and scroll flags and leaves the others as they are; a tab not
     * in the list changes nothing. Hiding READING also makes changeTab reject the tabs that depend
     * on it.
     */
    fun updateTabFlags(tab: HomePageTab, isTabVisible: Boolean, isShowScrollToTop: Boolean) {
        tabUiStatesFlow.update {
            it.map { state ->
                if (state.tabInfo.homePageTab == tab) {
                    state.copy(
                        isVisible = isTabVisible,
                        showScrollToTop = isShowScrollToTop
                    )
                } else {
                    state
                }
            }
        }
    }

    /** Sets the tab's badges: the "new" mark and the red dot. */
    fun updateTabState(tab: HomePageTab, isShowNewMark: Boolean, isShowRedDot: Boolean) {
        // A single atomic update replaces both badge flags together.
        tabUiStatesFlow.update {
            it.map { state ->
                if (state.tabInfo.homePageTab == tab) {
                    state.copy(showNewTag = isShowNewMark, showRedDot = isShowRedDot)
                } else {
                    state
                }
            }
        }
    }

    /**
     * Call this once per lifecycle owner; each call registers another resume callback.
     */
    fun initLifecycle(lifecycleOwner: LifecycleOwner) {
        loginStateUseCase.init(lifecycleOwner, viewModelScope)

        lifecycleOwner.lifecycle.runOnEvent(Lifecycle.Event.ON_RESUME) {
            homeUpgradeUseCase.launch(currentTabState.value, viewModelScope)
        }
    }

    /**
     * The list order is the order of tabUiStatesFlow entries, and each HomePageTab should appear
     * at most once because lookups use the first match.
     */
    companion object {
        //tab内容与业务相关，需要管理跟随业务变化的状态
        val tabUiInfos = listOf(
            TabUiInfo(
                HomePageTab.LESSON,
                name = StringResourceIds.home_tab_home,
                selectDrawable = DrawableIds.ic_home_tab_home_select,
                unselectDrawable = DrawableIds.ic_home_tab_home_unselect,
            ),
            TabUiInfo(
                HomePageTab.MISSION,
                name = StringResourceIds.home_tab_learn,
                selectDrawable = DrawableIds.ic_home_tab_course_select,
                unselectDrawable = DrawableIds.ic_home_tab_course_unselect
            ),
            TabUiInfo(
                HomePageTab.READING,
                name = StringResourceIds.home_tab_practice,
                selectDrawable = DrawableIds.ic_home_tab_practice_select,
                unselectDrawable = DrawableIds.ic_home_tab_practice_unselect
            ),
            TabUiInfo(
                HomePageTab.MISC,
                name = StringResourceIds.home_tab_misc,
                selectDrawable = DrawableIds.ic_home_tab_misc_select,
                unselectDrawable = DrawableIds.ic_home_tab_misc_unselect
            ),
        )

        private const val SAVE_STATE_CURRENT_TAB = "saveStateCurrentTab"
    }
}
