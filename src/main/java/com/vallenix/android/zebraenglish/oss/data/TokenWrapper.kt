/*
 * Treats an STS token as valid only while its expiry is more than five minutes away.
 */
package com.vallenix.android.zebraenglish.oss.data

import com.zensazo.android.common.data.BaseData
import com.zebra.service.uploader.data.OSSStsToken

data class TokenWrapper(val token: OSSStsToken) : BaseData() {

    companion object {
        private const val VALID_TIME = 5L * 60 * 1000 // 5 min
    }

    override fun isValid(): Boolean {
        // An unparsable expiredTime becomes 0, which is invalid. An expiry 10 minutes ahead
        // passes; one 4 minutes ahead fails.
        return (token.expiredTime.toLongOrNull() ?: 0L).let {
            it > 0 && (it - System.currentTimeMillis()) > VALID_TIME
        }
    }
}
