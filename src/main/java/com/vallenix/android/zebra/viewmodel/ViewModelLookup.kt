/*
 * Returns a ViewModel from the ViewModelStoreOwner set on the view or its nearest ancestor, and
 * null when the view tree has none. ViewModelProvider creates the instance on first request and
 * reuses it afterwards.
 */
package com.vallenix.android.zebra.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner

class ViewModelLookup<VM : ViewModel>(
    private val view: View,
    private val viewModelClass: Class<VM>
) : () -> VM? {
    override fun invoke(): VM? {
        val viewModelStoreOwner = view.let(View::findViewTreeViewModelStoreOwner) ?: return null
        return ViewModelProvider(viewModelStoreOwner).get(viewModelClass)
    }
}
