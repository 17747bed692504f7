package com.vallenix.android.zebraenglish.aioral.home.fragment

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import com.vallenix.android.zebraenglish.aioral.home.viewmodel.HomeTabViewModel
import com.zebra.android.common.base.BaseFragment
import unnamed.HomeTabViewModelFactory
import unnamed.StatusBarUtils

abstract class HomeBaseTabFragment : BaseFragment() {

    // Shared with the parent fragment if there is one, otherwise with the activity
    val parentViewModel: HomeTabViewModel by viewModels(
        ownerProducer = {
            val mActivity: ViewModelStoreOwner = if (parentFragment != null) {
                // Sibling tabs under one parent get the same ViewModel instance.
                requireParentFragment()
            } else {
                requireActivity()
            }
            mActivity
        },
        factoryProducer = {
            HomeTabViewModelFactory(this)
        }
    )

    /**
     * Read only while attached, since requireContext throws otherwise; computed on first access,
     * then cached.
     */
    val statusBarHeight by lazy {
        StatusBarUtils.getStatusBarHeight(requireContext())
    }
}
