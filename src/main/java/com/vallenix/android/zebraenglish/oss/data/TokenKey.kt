/*
 * A data class, so keys with the same bucket and prefix are equal.
 */
package com.vallenix.android.zebraenglish.oss.data

import com.zensazo.android.common.data.BaseData

data class TokenKey(val bucket: String, val prefix: String) : BaseData()
