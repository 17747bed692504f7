/*
 * Holds the signed form fields for a POST upload; every field may be null, so callers must check
 * them.
 */
package com.vallenix.android.zebraenglish.oss.data

import com.zensazo.android.common.data.BaseData

data class PostUploadOssInfo(
    val url: String? = null,
    val policy: String? = null,
    val accessKey: String? = null,
    val signature: String? = null,
    val securityToken: String? = null,
    val key: String? = null,
    val bucketName: String? = null
) : BaseData()
