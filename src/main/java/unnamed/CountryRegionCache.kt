/*
 * Shared MMKV store for country and region data, plus the Gson type token needed to read back a
 * List of CountryRegionData.
 */
package unnamed

import com.vallenix.android.zebraenglish.login.country.data.CountryRegionData
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

object CountryRegionCache {

    @JvmField
    val countryRegionStore: MMKV = MMKV.mmkvWithID(
        /** 国家地区存储ID */
        "CountryRegion")

    @JvmField
    val countryRegionListType = CountryRegionListTypeToken()

    /**
     * Subclassing keeps the generic list type available to Gson at runtime.
     */
    class CountryRegionListTypeToken : TypeToken<List<CountryRegionData>>()
}
