/*
 * Hosts the home screen's tab pages in a ViewPager2 and a Compose tab bar, both driven by
 * HomeTabViewModel. When the host is HomeActivity, onViewCreated calls initPager. initPager marks
 * which tabs are visible and selected, then, once per view, attaches the adapter and starts a
 * collector that turns the view model's current tab into the pager page. onDestroyView clears the
 * once-per-view flag so a recreated view is wired again.
 */
package com.vallenix.android.zebraenglish.aioral.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.vallenix.android.zebraenglish.activity.portal.HomePageTab
import com.vallenix.android.zebraenglish.activity.portal.shouldShowTab
import com.vallenix.android.zebraenglish.aioral.home.activity.HomeActivity
import com.vallenix.android.zebraenglish.aioral.home.viewmodel.HomeTabViewModel
import com.vallenix.android.zebraenglish.home.databinding.FragmentHomeWrapperBinding
import com.zebra.android.common.base.BaseFragment

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import unnamed.HomePageTabProvider
import unnamed.HomePagerAdapter
import unnamed.HomeTabViewModelFactory

@StabilityInferred(parameters = 0)
class HomeWrapperFragment : BaseFragment(), HomePageTabProvider {
    /**
     * Scoped to this fragment and built by a factory that receives the fragment itself.
     */
    val viewModel: HomeTabViewModel by viewModels { HomeTabViewModelFactory(this) }
    private var pagerInitialized: Boolean = false
    private val adapter: HomePagerAdapter by lazy {
        HomePagerAdapter(this)
    }
    lateinit var binding: FragmentHomeWrapperBinding
    /**
     * Reads the current value of the view model's tab state.
     */
    override fun getHomePageTab2(): HomePageTab {
        return viewModel.currentTabState.value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeWrapperBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before the view goes away, so the next initPager binds the adapter and collector
        // to the new binding.
        pagerInitialized = false
        super.onDestroyView()
    }


    /**
     * If the host is not HomeActivity, initPager never runs and the pager gets no adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? HomeActivity)?.let { initPager(it.isPracticeTabVisible()) }
    }

    /**
     * A tabType that matches no ordinal in tabUiInfos leaves the selection unchanged.
     */
    fun selectTab(tabType: Int) {
        val model = viewModel
        // tabType is the ordinal of the tab to select
        val tab = HomeTabViewModel.tabUiInfos.firstOrNull { it.homePageTab.ordinal == tabType }?.homePageTab
        if (tab != null) {
            model.changeTab(tab)
        }
    }


    fun initPager(isPracticeVisible: Boolean) {

        val model = viewModel
        val default = model.currentTabState.value
        // If shouldShowTab rejects the current tab, selection falls back to LESSON.
        val selected = if (default.shouldShowTab(isPracticeVisible)) default else HomePageTab.LESSON

        // Only the matching tab is selected, and READING is hidden only when isPracticeVisible is
        // false.
        model.tabUiStatesFlow.update { currentList ->
            currentList.map { state ->
                state.copy(
                    isSelected = state.tabInfo.homePageTab == selected,
                    // only the reading tab depends on the visibility flag
                    isVisible = isPracticeVisible || state.tabInfo.homePageTab != HomePageTab.READING
                )
            }
        }
        model.currentTabFlow.value = selected

        // Later calls still refresh the states and selection above but skip the one-time wiring.
        if (pagerInitialized) return
        pagerInitialized = true
        binding.viewPager.offscreenPageLimit = 4
        // Swiping is off, so pages change only through the collector below.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.currentTabState.collect {
                // The enum ordinal is the page index, so the adapter's page order must follow
                // HomePageTab's order.
                binding.viewPager.setCurrentItem(it.ordinal, false)
            }
        }

        binding.tabContainer.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                TabBarView(viewModel)
            }
        }

        viewModel.initLifecycle(this.viewLifecycleOwner)


    }
}
