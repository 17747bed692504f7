package com.zebra.android.common.model

import com.vallenix.android.zebraenglish.account.data.Profile
import com.zensazo.android.common.data.BaseData

/** The profiles (kids) of one login. */
data class MultipleProfilesVO(val profiles: List<Profile>? = null) : BaseData()
