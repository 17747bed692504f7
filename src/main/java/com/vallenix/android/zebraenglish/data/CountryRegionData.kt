/*
 * Region settings with an optional country list; forceLogin defaults to false, trueCallerLoginType
 * to 1, countryInfos to null.
 */
package com.vallenix.android.zebraenglish.data

import com.zensazo.android.common.data.BaseData

data class CountryRegionData(
    val bizRegion: String?,
    val forceLogin: Boolean = false,
    val timeZoneOffset: String?,
    val courseLanguage: String?,
    val trueCallerLoginType: Int = 1,
    val countryInfos: List<CountryInfo>? = null
): BaseData()
