/*
 * Holds an encryptType number with optional key and iv strings, defaulting to 0 and null.
 */
package com.vallenix.zebra.live.common.data.episode

import com.zensazo.android.common.data.BaseData
import java.io.Serializable

data class EncryptInfo(
    val encryptType: Int = 0,
    val encryptKey: String? = null,
    val iv: String? = null,
) : BaseData(), Serializable
