/*
 * Pairs a limit number with a default flag; when not given, limit is NO_LIMIT and default is
 * false.
 */
package com.zebra.pedia.addicted

import com.zensazo.android.common.data.BaseData

data class Limit(
    val limit: Int = NO_LIMIT,
    val default: Boolean = false
) : BaseData() {
    companion object{
        /**
         * The value -1 marks that no limit applies.
         */
        const val NO_LIMIT = -1
    }

    override fun toString(): String {
        return "Limit(limit=$limit, default=$default)"
    }
}
