/*
 * Fetches the country/region list once in the scope handed to bindScope and caches it as JSON. Any
 * failure other than cancellation is logged and turned into null. A null or empty list leaves the
 * cache as it was, and only a non-empty list is written, under the key "entry_data".
 */
package com.vallenix.android.zebraenglish.login.phone.usecase

import com.vallenix.android.zebraenglish.login.api.CountryRegionApi
import com.vallenix.android.zebraenglish.login.country.data.CountryRegionData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.CountryRegionCache
import unnamed.JsonUtils
import unnamed.Forest
import unnamed.TreeLogger
import unnamed.ScopeBinder

class CountryRegionUseCase : ScopeBinder {

    override fun bindScope(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            logger.debug("refreshCountryRegion enter")
            val countryRegions = try {
                getCountryRegion()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that cancelling the bound scope stops this coroutine
                // instead of being logged as a failed fetch.
                throw e
            } catch (e: Exception) {
                logger.debug("getCountryRegion failed: $e")
                null
            }
            if (countryRegions != null) {
                logger.debug("save countryRegions: $countryRegions")
                // An empty list is logged but not written, so an earlier non-empty cache entry is
                // not replaced by an empty one.
                if (countryRegions.isNotEmpty()) {
                    val json = JsonUtils.toJson(countryRegions, CountryRegionCache.countryRegionListType)
                    CountryRegionCache.countryRegionStore.encode("entry_data", json)
                }
            } else {
                logger.debug("countryRegions null")
            }
        }
    }

    private val logger: Forest
        get() = TreeLogger.instance.tag("CountryRegionUseCase")

    suspend fun getCountryRegion(): List<CountryRegionData>? {
        // Returns the response's data field as it is, which can be null; the caller treats null
        // the same as a failed fetch.
        return CountryRegionApi.service.getCountryRegion().data
    }
}
