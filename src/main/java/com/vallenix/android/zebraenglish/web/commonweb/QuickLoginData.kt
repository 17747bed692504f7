/*
 * Holds one flag telling whether quick login is available, as BaseData.
 */
package com.vallenix.android.zebraenglish.web.commonweb

import com.zensazo.android.common.data.BaseData

data class QuickLoginData(val canQuickLogin: Boolean) : BaseData()
