/*
 * Holds a path prefix, optional EncryptInfo, user data chunk lists and chf, each defaulting to
 * null or 0 so any field may be absent.
 */
package com.vallenix.zebra.live.common.data.episode

import com.zensazo.android.common.data.BaseData
import java.io.Serializable

data class ControlMeta(
    val pathPrefix: String? = null,
    val encryptInfo: EncryptInfo? = null,
    val userDataChunks: List<Long>? = null,
    val chf: Int = 0,
    val userDataChunkCHV: List<String>? = null,
) : BaseData(), Serializable
