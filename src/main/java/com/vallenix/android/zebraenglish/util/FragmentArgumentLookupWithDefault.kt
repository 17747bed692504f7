/*
 * Returns the fragment's named argument, or the default when the arguments or the value is missing
 * or null.
 */
package com.vallenix.android.zebraenglish.util

import androidx.fragment.app.Fragment

private class FragmentArgumentLookupWithDefault(
    private val fragment: Fragment,
    private val name: String,
    private val defaultValue: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        return fragment.arguments?.get(name) ?: defaultValue
    }
}
