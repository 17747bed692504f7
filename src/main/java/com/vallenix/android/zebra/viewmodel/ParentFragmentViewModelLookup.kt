/*
 * Returns a ViewModel scoped to the fragment's parent fragment only. A null fragment, no parent or
 * any thrown exception gives null, and there is no activity fallback.
 */
package com.vallenix.android.zebra.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ParentFragmentViewModelLookup<VM : ViewModel>(
    private val fragment: Fragment?,
    private val viewModelClass: Class<VM>
) : () -> VM? {
    override fun invoke(): VM? {
        return runCatching {
            fragment?.run { parentFragment?.let { ViewModelProvider(it).get(viewModelClass) } }
        }.getOrNull()
    }
}
