/*
 * Base class for home tabs. It shares one HomeTabViewModel with the parent fragment or activity,
 * measures the status bar height once, and ties local broadcast listening to the fragment's
 * lifetime. onCreate asks the subclass for a BroadcastConfig, keeps it only if it has listeners
 * and registers it. onDestroy unregisters it and clears it before calling super.
 */
package com.vallenix.android.zebraenglish.aioral.home.fragment

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.ViewModelStoreOwner
import com.vallenix.android.zebraenglish.aioral.home.viewmodel.HomeTabViewModel
import com.zebra.android.common.base.BaseFragment
import unnamed.BroadcastConfig
import unnamed.HomeTabViewModelFactory
import unnamed.StatusBarUtils

abstract class HomeBaseTabFragment : BaseFragment(), BroadcastConfig.BroadcastListener {

    // Shared with the parent fragment if there is one, otherwise with the activity
    val parentViewModel: HomeTabViewModel by viewModels(
        ownerProducer = {
            val mActivity: ViewModelStoreOwner = if (parentFragment != null) {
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
     * The height is read on first access and then cached, so that first read needs an attached
     * fragment because of requireContext.
     */
    val statusBarHeight by lazy {
        StatusBarUtils.getStatusBarHeight(requireContext())
    }

    /**
     * This stays null when the subclass config has no listeners, so nothing is registered and
     * onDestroy skips unregistering.
     */
    private var broadcastConfig: BroadcastConfig? = null

    /** The local broadcasts this tab listens to while it lives; none by default. */
    override fun onCreateBroadcastConfig(): BroadcastConfig = BroadcastConfig()

    override fun onBroadcast(intent: Intent?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        broadcastConfig = onCreateBroadcastConfig().takeIf { it.listeners.isNotEmpty() }?.also {
            it.register(LocalBroadcastManager.getInstance(requireContext()))
        }
    }

    override fun onDestroy() {
        broadcastConfig?.unregister(LocalBroadcastManager.getInstance(requireContext()))
        broadcastConfig = null
        super.onDestroy()
    }
}
