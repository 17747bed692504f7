/*
 * Returns a ViewModel from the ViewModelStoreOwner found from the view's root view. It falls back
 * to the view's context when that is a ComponentActivity and returns null when neither exists.
 * Unlike the fragment lookups, exceptions from ViewModelProvider are not caught here.
 */
package com.vallenix.android.zebra.viewmodel

import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

class ActivityViewModelLookup<VM : ViewModel>(
    private val view: View,
    private val viewModelClass: Class<VM>
) : () -> VM? {
    override fun invoke(): VM? {
        val viewModelStoreOwner: ViewModelStoreOwner = view.rootView?.run(View::findViewTreeViewModelStoreOwner)
            ?: view.context.let { it as? ComponentActivity } ?: return null
        return ViewModelProvider(viewModelStoreOwner).get(viewModelClass)
    }
}
