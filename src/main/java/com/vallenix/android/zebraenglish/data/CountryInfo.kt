/*
 * Describes one country entry; all five fields are nullable strings with no defaults.
 */
package com.vallenix.android.zebraenglish.data

import com.zensazo.android.common.data.BaseData

data class CountryInfo (
    val bizRegion: String?,
    val phone: String?,
    val name: String?,
    val timeZoneOffset: String?,
    val courseLanguage: String?
): BaseData(){

}
