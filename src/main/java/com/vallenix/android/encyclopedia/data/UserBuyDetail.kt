package com.vallenix.android.encyclopedia.data

import com.zensazo.android.common.data.BaseData

/**
 * What the user already bought of a course pack.
 */
class UserBuyDetail : BaseData()
