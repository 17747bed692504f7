/*
 * Resource failure exception holding the failed items, plus an MD5-failure flag and per-item
 * failure details that are set after construction.
 */
package com.vallenix.android.network.exception

import unnamed.FailInfo

class ResourcesFailException(
    var failList: List<String>?
) : ApiException() {

    var isMd5Fail: Boolean = false

    var detailedFailInfo: Map<String, FailInfo>? = null

    companion object {
        private const val serialVersionUID = 5003800000459443746L
    }
}
