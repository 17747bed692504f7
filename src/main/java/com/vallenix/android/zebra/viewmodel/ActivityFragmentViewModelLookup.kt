/*
 * Returns a ViewModel scoped to the fragment's parent fragment, or to its activity when there is
 * no parent. A null fragment, a missing activity or any thrown exception gives null.
 */
package com.vallenix.android.zebra.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ActivityFragmentViewModelLookup<VM : ViewModel>(
    private val fragment: Fragment?,
    private val viewModelClass: Class<VM>
) : () -> VM? {
    override fun invoke(): VM? {
        return runCatching {
            fragment?.run {
                parentFragment?.let { ViewModelProvider(it).get(viewModelClass) }
            } ?: fragment!!.activity?.run {
                ViewModelProvider(this).get(viewModelClass)
            }
        }.getOrNull()
    }
}
