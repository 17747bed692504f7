/*
 * Declares a routed provider contract that supplies a PraiseGuideHandler, with its route path and
 * an implementation looked up through ServiceLocator.
 */
package com.zebra.android.praiseguide

import com.vallenix.android.arouter.ZProvider
import unnamed.PraiseGuideHandler
import unnamed.ServiceLocator

interface PraiseGuideStrategy : ZProvider {
    companion object {
        const val PATH = "/bizPraiseGuideStrategy/praiseGuide"
        /**
         * Resolved once, when the companion initializes; the type is nullable, so callers must
         * handle a missing implementation.
         */
        val impl: PraiseGuideStrategy? = ServiceLocator.getService(PraiseGuideStrategy::class.java)
    }

    fun getPraiseGuide(): PraiseGuideHandler
}
