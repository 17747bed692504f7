package com.zebra.service.uploader.data

import com.zensazo.android.common.data.BaseData

/**
 * A temporary credential for one bucket and directory, as the OSS server hands it out:
 * [expiredTime] is a time in milliseconds; [endpoint] is where objects are written, [host] the
 * address objects are read from.
 */
data class OSSStsToken(
    val accessKeyId: String = "",
    val accessKeySecret: String = "",
    val securityToken: String = "",
    val expiredTime: String = "",
    val bucket: String = "",
    val endpoint: String = "",
    val host: String = "",
    val directory: String = "",
) : BaseData()
