package com.vallenix.android.zebraenglish

import com.vallenix.android.arouter.ZProvider

/** The account choices that differ between app flavours; found by this interface's name. */
interface BizAccountStrategy : ZProvider {

    fun enableAuthLogin(): Boolean
}
