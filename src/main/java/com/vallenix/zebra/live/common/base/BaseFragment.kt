package com.vallenix.zebra.live.common.base

import androidx.fragment.app.Fragment

/**
 * Base of the live library's fragments: the screen hosting one offers it the back press first.
 */
open class BaseFragment : Fragment() {

    /**
     * True when the fragment has handled the back press itself.
     */
    open fun interceptOnBackPressed(): Boolean = false
}
