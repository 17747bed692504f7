package com.zebra.android.common.model

import com.vallenix.android.zebraenglish.login.country.data.CountryRegionData
import com.zensazo.android.common.data.BaseData

/** The account that the server's login, trial-register and current-user calls answer with. */
data class User(
    val id: Int = 0,
    val originUserId: Int = 0,
    val primarySubUserId: Int = 0,
    val isSonSubUser: Boolean = false,
    val countryRegion: CountryRegionData? = null,
    val subDeregisterInfos: SubDeregisterInfos? = null,
) : BaseData() {

    /** The sub-accounts that a project (keyed by its number) has deregistered to. */
    data class SubDeregisterInfos(val project2SubDeregisterInfo: Map<Int, SubDeregisterInfo>? = null)

    data class SubDeregisterInfo(val dtr: Boolean = false, val dtrUserId: Int = 0)
}
