/*
 * Holds a pre-signed upload URL with its content type and HTTP method.
 */
package com.vallenix.android.zebraenglish.oss.data

import com.zensazo.android.common.data.BaseData

data class OssTempUrl(
    val url: String? = null,
    val contentType: String? = null,
    val method: String? = null
) : BaseData()
