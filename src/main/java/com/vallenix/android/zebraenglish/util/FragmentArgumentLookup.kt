/*
 * Returns the fragment's named argument; missing arguments or a missing value throws
 * NullPointerException.
 */
package com.vallenix.android.zebraenglish.util

import androidx.fragment.app.Fragment

private class FragmentArgumentLookup(
    private val fragment: Fragment,
    private val name: String
) : Function0<Any> {
    override fun invoke(): Any {
        return fragment.arguments?.get(name)!!
    }
}
