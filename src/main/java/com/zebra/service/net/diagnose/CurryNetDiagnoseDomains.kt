/*
 * Config payload holding per-region domain lists; either list may be absent.
 */
package com.zebra.service.net.diagnose

import com.vallenix.tutor.common.model.BaseData

data class CurryNetDiagnoseDomains(
    val india: List<String>? = null,
    val korea: List<String>? = null,
) : BaseData()
